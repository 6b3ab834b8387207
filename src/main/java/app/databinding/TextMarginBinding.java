/*
 * Binds a TextDelayItem to a text view inside a frame, taking the text, top margin and bottom
 * margin from the item. Both views are held privately here, since the TextBinding2 parent takes
 * none. setVm sets bit 0x1, invalidateAll sets 0x2, and executeBindings pushes all three values
 * whenever either bit is set. When the item is null it uses 0 and null instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise.question.TextDelayItem;

public class TextMarginBinding extends TextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone; the frame and the text view occupy binding slots 0 and
        // 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final com.dorsara.cn.widget.YSTextview textView;

    public TextMarginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextMarginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no view arguments, only the component, the root and zero observed
        // fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is cast to YSTextview; a different view type in the layout throws
        // ClassCastException.
        this.textView = (com.dorsara.cn.widget.YSTextview) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and falls inside the 0x3 mask that executeBindings
                // checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 44 is handled and must hold a TextDelayItem or null; other ids return false.
        if (44 == variableId) {
            setVm((TextDelayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TextDelayItem vm) {
        this.mVm = vm;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings' read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After the reset, changes made during this pass set new bits and schedule another
            // pass.
            mDirtyFlags = 0;
        }
        int vmMarginBottom = 0;
        java.lang.String vmText = null;
        int vmMarginTop = 0;
        TextDelayItem vm = this.mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both margins at 0 and the text null, so the view is reset
                // rather than keeping old values.
                if (vm != null) {
                    // read vm.marginBottom
                    vmMarginBottom = vm.getMarginBottom();
                    // read vm.text
                    vmText = vm.getText();
                    // read vm.marginTop
                    vmMarginTop = vm.getMarginTop();
                }
        }
        // All three values come from one snapshot of the item. Example: after setVm, 0x1 & 0x3 is
        // 1, so text, top margin and bottom margin are all applied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmText);
            BindingAdapters.setTopMargin(this.textView, vmMarginTop);
            BindingAdapters.setBottomMargin(this.textView, vmMarginBottom);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
