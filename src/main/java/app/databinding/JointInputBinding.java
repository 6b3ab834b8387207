/*
 * Binds a layout's views to the fields of T44ViewBinding: mapBindings collects the root and seven
 * views found by id into an array, and the private constructor hands them to the parent by index.
 * The root is then tagged with this binding. With no variables declared, the dirty flag only
 * records whether a scheduled rebind is still pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class JointInputBinding extends T44ViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array, starting at 1 because slot 0 holds the
        // root; for example, R.id.bg goes to slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.joint_view, 5);
        sViewsWithIds.put(R.id.input_view, 6);
        sViewsWithIds.put(R.id.gradient, 7);
    }

    public JointInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots hold the root plus the seven mapped ids, so the size must stay above the
        // largest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private JointInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order, so the slots go 1,
        // 7, 6, 5, 0, 3, 2, 4; bindings[0], the root, becomes a RelativeLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[7]
            , (com.dorsara.cn.widget.InputViewInLabelQuestion) bindings[6]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreJointView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs right after super returns, so this call replaces it
        // with 1 and schedules the first rebind.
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
            // True from the constructor's invalidateAll until executeBindings resets the flag to
            // 0.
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
    public void executeBindings() {
        synchronized(this) {
            // No variables or expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
