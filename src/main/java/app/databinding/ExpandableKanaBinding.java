/*
 * Holds the views of a layout with two RecyclerViews, one inside a scrolling frame and one inside
 * a NestedScrollView, for FragmentTalraRiaQ7Binding; it has no variables or observed data. The
 * constructor maps eleven slots and passes ten views to the superclass in its parameter order. It
 * keeps the root FrameLayout in rootFrame and clears its binding tag. invalidateAll then sets the
 * single flag, and executeBindings only resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ExpandableKanaBinding extends FragmentTalraRiaQ7Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 are found by view id; slot 0, the root, is found by its binding tag.
        sViewsWithIds.put(R.id.scrollable_layout, 1);
        sViewsWithIds.put(R.id.scrollable_info_layout, 2);
        sViewsWithIds.put(R.id.kana_rv, 3);
        sViewsWithIds.put(R.id.top_gradient, 4);
        sViewsWithIds.put(R.id.bottom_gradient, 5);
        sViewsWithIds.put(R.id.expanded_layout, 6);
        sViewsWithIds.put(R.id.expanded_info_layout, 7);
        sViewsWithIds.put(R.id.expanded_kana_rv, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.button, 10);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long dirtyFlags = -1L;

    public ExpandableKanaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExpandableKanaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the superclass's parameter order, not slot order; for example, slot
            // 5 comes first and slot 10 second. A cast that does not match the view at its slot
            // throws ClassCastException.
            super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (com.dorsara.cn.widget.LessonButton) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (com.dorsara.cn.widget.GradientLayout) bindings[4]
            );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and is what hasPendingBindings reports until the pass
                // clears it.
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
            // Nothing to bind, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
