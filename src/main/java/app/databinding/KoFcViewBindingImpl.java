/*
 * Connects nine id-tagged views to the base binding's fields and holds two variables, an audio
 * player and a RemoteFile. Both are set by id through setVariable or directly through their
 * setters. Each setter stores the value, sets its own dirty bit, notifies property listeners and
 * asks for a rebind. executeBindings then clears every bit without touching the views, and all
 * flag updates run under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.theme.RemoteFile;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_ko_fc_view for KoFcViewBinding. The views are found by id;
 * the variables are stored for the views' callers and bind no expressions here.
 */
public class KoFcViewBindingImpl extends KoFcViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Indices 1 to 9 must match the order of the casts in the private constructor. Slots 2 and 3
    // are cast to plain View, the others to layouts and text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.footer, 1);
    sViewsWithIds.put(R.id.left_divider, 2);
    sViewsWithIds.put(R.id.right_divider, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.main_text, 5);
    sViewsWithIds.put(R.id.rounded_layout, 6);
    sViewsWithIds.put(R.id.flow_layout, 7);
    sViewsWithIds.put(R.id.root_layout, 8);
    sViewsWithIds.put(R.id.bottom_text, 9);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public KoFcViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: index 0 for the root and 1 to 9 from the table.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // Index 0 is excluded because that slot already holds the root.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private KoFcViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (View) bindings[2]
        , (View) bindings[3]
        , (LinearLayout) bindings[4]
        , (YSTextview) bindings[5]
        , (RCRelativeLayout) bindings[6]
        , (PowerFlowLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (YSTextview) bindings[9]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1L with the full-rebind bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 sits above the variable bits, 0x1 for player and 0x2 for res, so a full rebind
      // stays distinct from a single variable change.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Ids 32 and 36 are the same numbers the setters pass to notifyPropertyChanged. Any other id
    // returns false, telling the caller the variable was not taken.
    if (32 == variableId) {
      setPlayer((LifeCycleObserverableAudioPlayer) variable);
    }
    else if (36 == variableId) {
      setRes((RemoteFile) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlayer(@Nullable LifeCycleObserverableAudioPlayer Player) {
    this.mPlayer = Player;
    synchronized(this) {
      // The OR keeps bits already set, so setting res and then player before a pass leaves 0x2 |
      // 0x1 = 0x3.
      mDirtyFlags |= 0x1L;
    }
    // The value is never compared with the old one, so listeners are notified even when the same
    // player is set again.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setRes(@Nullable RemoteFile Res) {
    this.mRes = Res;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The variables are plain fields with no registered observables, so field changes never mark
    // this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the variable bits and the full-rebind bit together. mPlayer and mRes keep their
      // values for callers.
      mDirtyFlags = 0;
    }
  }
}
