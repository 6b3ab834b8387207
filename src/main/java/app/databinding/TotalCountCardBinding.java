/*
 * Exposes the parts of a count summary card: a container, a title, a total count, a gradient, a
 * mastery bar and a mastery detail view. The static table assigns ids to slots 1 to 6, mapBindings
 * fills a seven-slot array, and the private constructor casts those slots into the superclass's
 * fields while keeping the card root in its own field. The layout has no expressions, so the
 * dirty-flag word, locked on every access, is all that changes after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TotalCountCardBinding extends CategorizedKpCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two ids are referenced through fully qualified R classes, but each still gets its own
        // slot, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.total_count, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.mastery_bar, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.mastery_detail, 6);
    }
    // views
    @NonNull
    private final com.dorsara.cn.widget.DorsaRaCardView rootView;


    public TotalCountCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private TotalCountCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The gradient in slot 4 is passed first because the arguments follow the superclass's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.MasteryBar) bindings[5]
            , (com.dorsara.cn.widget.MasteryDetailView) bindings[6]
            );
        // A layout whose root is not this card type fails here with ClassCastException.
        this.rootView = (com.dorsara.cn.widget.DorsaRaCardView) bindings[0];
        // The root's mapping tag is cleared before setRootTag attaches this binding to the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it stands for a full rebind.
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
        // Nothing is bound, so execution only marks the binding as no longer pending.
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
