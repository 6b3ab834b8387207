/*
 * Binds a FrameLayout-rooted screen with five id-bearing views for the WordListBinding2 parent.
 * The public constructor collects the views with mapBindings. The private constructor casts them
 * into the parent's fields and leaves one rebind pending. With no variables and no observed
 * fields, the dirty flag is the only state it keeps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class MasteryPagerBinding extends WordListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 5, and slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.mastery_btn, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    private final FrameLayout rootLayout;
    // view dirty flag
    private long dirtyFlags = -1L;

    public MasteryPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the five mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields are registered.
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private MasteryPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: the view_pager view at slot 4 comes last,
        // after the progress view at slot 5.
        super(bindingComponent, root, 0, (com.dorsara.cn.widget.HeaderBar) bindings[1], (android.widget.LinearLayout) bindings[2], (com.dorsara.cn.widget.YSProgressBar) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so that the rebind it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
