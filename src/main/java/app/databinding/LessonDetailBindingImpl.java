/*
 * Wires a lesson detail layout to typed view fields. A static table gives eight view ids slots 1
 * to 8, and the constructor lets mapBindings fill a nine-slot array from the root, then passes the
 * slots, cast to their widget types, to the superclass. There are no variables or observed fields,
 * so a rebind only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonDetailBindingImpl extends SpecialKanaLessonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1; a new entry needs the count 9 passed to
        // mapBindings raised to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.headerstep, 3);
        sViewsWithIds.put(R.id.back_btn, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.download_progress, 8);
    }

    public LessonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LessonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a cast throws
        // ClassCastException if the view found for that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dorsara.cn.widget.LessonButton) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[8]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.contentFrame.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer ran just after super returned, so this call replaces its
        // all-ones value with 0x1L and queues a rebind.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
