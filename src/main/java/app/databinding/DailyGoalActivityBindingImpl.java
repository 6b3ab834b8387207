/*
 * Builds the concrete binding for the daily-goal layout. A static table maps each view id to a
 * slot, and mapBindings walks the root to fill ten slots. The private constructor then passes
 * slots 1 to 9 to the parent in its parameter order, and slot 0 is the root ConstraintLayout. The
 * only state is the dirty flag word, read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binds the views of R.layout.activity_daily_goal for DailyGoalActivityBinding. The views are found by id and the layout declares no variables, so a pass only clears the dirty flags.
 */
public class DailyGoalActivityBindingImpl extends DailyGoalActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.step, 2);
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.current_progress_text, 5);
    sViewsWithIds.put(R.id.streak_day_txt, 6);
    sViewsWithIds.put(R.id.rv, 7);
    sViewsWithIds.put(R.id.open_goal_button, 8);
    sViewsWithIds.put(R.id.calendar_button, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DailyGoalActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover the root plus the nine ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DailyGoalActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the parent's parameter order, or inflation throws ClassCastException. The
    // 0 matches onFieldChange watching no fields.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.HeaderBar) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.dorsara.cn.widget.RCProgressBar) bindings[4]
        , (com.dorsara.cn.widget.YSTextview) bindings[5]
        , (com.dorsara.cn.widget.YSTextview) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.dorsara.cn.widget.LessonButton) bindings[8]
        , (android.widget.ImageView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag removes the layout tag mapBindings read, and setRootTag then stores
    // this binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the full-rebind bit, the only bit without variables.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass has been requested but not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the base class no observed field changed, so no rebind follows.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole pass, so hasPendingBindings reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
