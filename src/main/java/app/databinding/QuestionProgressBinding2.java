/*
 * The public constructor has mapBindings fill a 6-slot array. The private one casts slots 1 to 5
 * into the superclass constructor and keeps slot 0 as the root, after which mDirtyFlags alone
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binding for a header, progress bar, mask, name text and fragment container, passed to
 * BelvoLiaBookBinding. It has no variables.
 */
public class QuestionProgressBinding2 extends BelvoLiaBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Set to 1 by the constructor's invalidateAll and to 0 by executeBindings; hasPendingBindings
     * reports true for any nonzero value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.fragment_name, 4);
        sViewsWithIds.put(R.id.progress_mask, 5);
    }

    public QuestionProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuestionProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: fragment_name from slot 4 comes first and progress_mask
        // from slot 5 fourth, so each cast must sit where its parameter expects it.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (com.dorsara.cn.widget.HeaderBar) bindings[1]
                , (com.dorsara.cn.widget.CustomProgressBar) bindings[2]
                , (com.dorsara.cn.widget.YSProgressBar) bindings[5]
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag receives the constructor parameter, which shadows the root field, and links
        // this binding to that view after its plain tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since there are no variables.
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
