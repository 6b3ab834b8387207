/*
 * Concrete binding for MultipleWordExpandUnitBinding on a layout with a ConstraintLayout root.
 * mapBindings returns four slots: the root at 0, then the hanzi text view, the line view and the
 * component layout at 1, 2 and 3, as given by sViewsWithIds. The constructor passes them to the
 * superclass in the order layout, text, line, keeps the root privately and schedules the first
 * rebind. No values are bound after that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MotherLocaleTextView;

public class HanziLineBinding extends MultipleWordExpandUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    public HanziLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4, sIncludes, sViewsWithIds
                )
        );
    }

    private HanziLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not the index order. bindings[3] is the
        // LinearLayout and goes first, and bindings[1] is the text view.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[3],
                (MotherLocaleTextView) bindings[1],
                (View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. The root is not handed to the
        // superclass, so only this field holds it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the answer matches their latest write.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags is all a pass does, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // The index values must match the casts in the private constructor, for example
        // component_layout at 3 cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hanzi, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.component_layout, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
