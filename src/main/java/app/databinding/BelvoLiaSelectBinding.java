/*
 * Holds the views of a dialog layout for DialogExtraLearnBinding and has no variables or observed
 * data, so its binding pass only clears the dirty flag. The constructor looks up nine slots, keeps
 * the root ConstraintLayout in rootLayout and clears its binding tag. It then calls invalidateAll,
 * which sets the single flag and schedules a pass that resets the flag to zero.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class BelvoLiaSelectBinding extends DialogExtraLearnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are found by view id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.bg_gradient, 1);
        sViewsWithIds.put(R.id.top_decor, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.close_btn_fack, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.select, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.btn_done, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public BelvoLiaSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BelvoLiaSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 0 observed fields. The casts follow the superclass's parameter order, not slot
            // order, and each must match the view at its slot.
            super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[8]
            , (android.view.View) bindings[3]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.dorsara.cn.ui.belvolia.view.BelvoLiaCommonSelectView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate the root.
    this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
