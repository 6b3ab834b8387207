/*
 * Binds a three-slot view tree for the UiGuideComponentBinding base. Slot 0 holds the root
 * LinearLayout, and slots 1 and 2 hold the views with ids achor and intro_txt. It declares no
 * bindable variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the mDirtyFlags word under the object's lock. The public constructor collects the views
 * with mapBindings; the private constructor passes them to the base class and schedules a first
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class AnchorIntroBinding extends UiGuideComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the array that mapBindings returns. Slot 0 is the root, so
        // 3 is passed as the array size.
        sViewsWithIds.put(R.id.achor, 1);
        sViewsWithIds.put(R.id.intro_txt, 2);
    }

    public AnchorIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnchorIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields. bindings[1] is cast to a plain View and
        // bindings[0], the root, to LinearLayout, so the cast fails unless the layout's root is a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the root; setRootTag then records this
        // binding on the root view.
        container.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with 0x1
        // and requests a rebind.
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
            // Clearing under the same lock that hasPendingBindings uses means a concurrent check
            // sees either the old flags or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
