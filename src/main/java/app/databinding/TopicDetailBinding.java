/*
 * Hands nine views under a ConstraintLayout root to the ReadingListBinding constructor: two
 * GradientLayouts, a HeaderBar, a LessonDownloadProgressView, a RecyclerView, a NestedScrollView,
 * a plain View, an ImageView and a YSTextview. mapBindings fills a ten-slot array from
 * sViewsWithIds, and the private constructor casts each slot. dirtyFlags, guarded by this, marks a
 * pending rebind from invalidateAll until executeBindings clears it. No view is written during
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicDetailBinding extends ReadingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 follow this list, but the constructor reads them out of order. For example,
        // bindings[9] (progess_mask) is the third argument and bindings[2] (topic_icon) the
        // eighth, so an id and its cast must change together.
        sViewsWithIds.put(R.id.bg_gradient, 1);
        sViewsWithIds.put(R.id.topic_icon, 2);
        sViewsWithIds.put(R.id.title_gradient, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.step, 6);
        sViewsWithIds.put(R.id.topic_title, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.progess_mask, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopicDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is slot 0 for the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopicDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (com.dorsara.cn.widget.HeaderBar) bindings[4]
            , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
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

    /**
     * Returns true for any variableId and keeps nothing.
     */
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
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
