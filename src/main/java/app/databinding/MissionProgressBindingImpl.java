/*
 * Builds the concrete binding for layout_mission_progress_view. mapBindings walks the inflated
 * tree and fills a six-slot array, with the root at index 0 and the five id-mapped views at 1 to
 * 5; the constructor hands that array to the superclass. The dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it, since there is
 * nothing to bind.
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
 * Binds the views of R.layout.layout_mission_progress_view for MissionProgressBinding. The views are found by id and the layout
 * declares no variables, so a pass only clears the dirty flags.
 */
public class MissionProgressBindingImpl extends MissionProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. Slot 0 is kept for the root, which is found
    // through its tag, so these slots start at 1 and the array needs 6 entries.
    sViewsWithIds.put(R.id.stroke_card, 1);
    sViewsWithIds.put(R.id.back_bg_in_mission, 2);
    sViewsWithIds.put(R.id.progress_in_mission, 3);
    sViewsWithIds.put(R.id.finish_view_in_mission, 4);
    sViewsWithIds.put(R.id.label_in_mission, 5);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flags: a single bit for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MissionProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MissionProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.dorsara.cn.widget.ColorArcProgressBar) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.dorsara.cn.widget.YSTextview) bindings[5]
        );
    // The root must be a FrameLayout or this cast throws. Clearing its tag removes the marker
    // mapBindings used, and setRootTag lets the library find this binding from the root.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
