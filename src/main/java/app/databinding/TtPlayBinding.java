/*
 * Binds a FrameLayout-rooted play screen with ten id'd views, among them a NestedScrollView, a
 * content LinearLayout, a HeaderBar, a play control view and several ImageViews. mapBindings fills
 * an 11-slot array from the static id table. The constructor casts slots 1 to 10 into superclass
 * parameters, keeps slot 0 as mboundView0, clears its tag and registers the binding on the root.
 * Rebinding has nothing to apply because there are no variables or observed fields, and it only
 * resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TtPlayBinding extends TtNoteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Index of each view id in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.circle, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.play_bar, 4);
    sViewsWithIds.put(R.id.step, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.feedback, 7);
    sViewsWithIds.put(R.id.thumb_layout, 8);
    sViewsWithIds.put(R.id.thumb_icon, 9);
    sViewsWithIds.put(R.id.thumb_num, 10);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public TtPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private TtPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in superclass order, with slot 2 first and slot 10 last; slots 2, 7 and 9 are
    // all ImageView casts, so a swap among them compiles but binds the wrong views.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (com.dorsara.cn.widget.HeaderBar) bindings[6]
        , (com.dorsara.cn.ui.tt.TTPlayControlView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.dorsara.cn.widget.YSTextview) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor also ends with this call, which replaces the all-ones initial value with
        // 1 so that a rebind is pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
