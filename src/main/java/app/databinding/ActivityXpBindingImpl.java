package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.state.LessonFinishState;

import com.dorsara.cn.R;

/**
 * Binds the views of R.layout.activity_xp for ActivityXpBinding. The views are found by id; the sta variable's basic
 * and bonus XP are shown in basic and bonus after their labels.
 */
public class ActivityXpBindingImpl extends ActivityXpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.animation_view, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.xp_progress, 4);
    sViewsWithIds.put(R.id.earn, 5);
    sViewsWithIds.put(R.id.basic, 6);
    sViewsWithIds.put(R.id.bonus, 7);
    sViewsWithIds.put(R.id.today_left, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityXpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityXpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.dorsara.cn.widget.YSTextview) bindings[3]
        , (com.dorsara.cn.widget.XpProgress) bindings[4]
        , (com.dorsara.cn.widget.YSTextview) bindings[5]
        , (com.dorsara.cn.widget.YSTextview) bindings[6]
        , (com.dorsara.cn.widget.YSTextview) bindings[7]
        , (com.dorsara.cn.widget.YSTextview) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No id of the variable table names sta, so it is set only through setSta.
    return false;
  }

  @Override
  public void setSta(@Nullable LessonFinishState sta) {
    this.mSta = sta;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LessonFinishState sta = mSta;
    int staXpBasic = 0;
    int staXpBonus = 0;
    java.lang.String basicText = null;
    java.lang.String bonusText = null;

    // The sta bit (0x1) or the full-rebind bit (0x2) sets both texts. A null sta shows 0 XP.
    if ((dirtyFlags & 0x3L) != 0) {
      if (sta != null) {
        // read sta.xpBasic
        staXpBasic = sta.getXpBasic();
        // read sta.xpBonus
        staXpBonus = sta.getXpBonus();
      }
      basicText = this.basic.getResources().getString(R.string.basic_xp) + staXpBasic;
      bonusText = this.bonus.getResources().getString(R.string.award_xp) + staXpBonus;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basic, basicText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonus, bonusText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): sta
      flag 1 (0x2L): null
  flag mapping end*/
}
