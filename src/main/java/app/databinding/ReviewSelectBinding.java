/*
 * Binds a FrameLayout screen holding a select-all row, a topic button, a RecyclerView and a review
 * button, none of which receive bound values. mapBindings fills five slots from the id table. The
 * private constructor passes slots 4, 3, 1 and 2 to the superclass and keeps slot 0 as mRoot, and
 * the dirty bit set there is later cleared by executeBindings.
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

public class ReviewSelectBinding extends KpGrammarTopicedListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all_btn, 1);
        sViewsWithIds.put(R.id.topic_select, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.review_btn, 4);
    }
    @NonNull
    private final FrameLayout mRoot;

    public ReviewSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A LessonButton, RecyclerView, LinearLayout and ImageButton, in that order; each cast
        // fails if the inflated view has another class.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // mRoot is only used to clear the root's tag.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // True from construction until the next executeBindings, because invalidateAll leaves
            // bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
                return true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
