/*
 * Fills ForceSignUpBinding's five view fields from an inflated ConstraintLayout tree. mapBindings
 * gathers the views into a 6-slot array, and the private constructor casts slots 1 to 5 into the
 * superclass and keeps slot 0 as the root. mDirtyFlags tracks the single pending-rebind state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class SignupPromptBinding extends ForceSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        // image and info use ids from cn.smssdk.R; mapBindings matches them by numeric value
        // alongside the app's own ids.
        sViewsWithIds.put(cn.smssdk.R.id.image, 2);
        sViewsWithIds.put(cn.smssdk.R.id.info, 3);
        sViewsWithIds.put(R.id.not_now, 4);
        sViewsWithIds.put(R.id.signup, 5);
    }

    public SignupPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignupPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order coincide, from header in slot 1 to signup in slot 5.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.HeaderBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[3]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (com.dorsara.cn.widget.LessonButton) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Ensures a rebind is requested before first use, replacing the all-ones start value with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a localFieldCount of 0 there are no observed fields to change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
