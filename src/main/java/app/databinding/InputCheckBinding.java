/*
 * Binds a layout whose LinearLayout root holds an icon, its container, two check buttons and a
 * main container, and hands each view to the superclass. No variables or observed fields are
 * bound, so the dirty-flag cycle only sets and clears one bit, and executeBindings writes nothing
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class InputCheckBinding extends InputOrLabelCheckButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0, the root, is not listed because it
        // is found through its layout tag, which is why that tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.icon_container, 2);
        sViewsWithIds.put(cn.smssdk.R.id.icon, 3);
        sViewsWithIds.put(R.id.input_check_button, 4);
        sViewsWithIds.put(R.id.label_check_button, 5);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces that with the
     * single bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InputCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus the five id-mapped views in slots 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InputCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the superclass there are no observable fields to register.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (com.dorsara.cn.widget.LessonButton) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
}
