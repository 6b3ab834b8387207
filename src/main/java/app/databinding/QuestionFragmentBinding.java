/*
 * Concrete binding for a ConstraintLayout root holding a header, a progress bar, a fragment
 * container and a text view. It collects views with mapBindings, hands four of them to its parent
 * class, and keeps a dirty-flag word guarded by the instance lock. executeBindings only clears
 * that word, because nothing here is bound or observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class QuestionFragmentBinding extends ActivityAiReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, which is why five slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.fragment_name, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuestionFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-element array: the root plus one entry per id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the parent constructor's parameter order rather than slot order, hence
        // 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.CustomProgressBar) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on root, and
        // invalidateAll schedules the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, so hasPendingBindings reports true until executeBindings resets
                // the word to 0.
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
