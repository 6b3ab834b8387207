/*
 * Connects a word list item layout to PremiumWordListItemBinding's view fields and binds no data.
 * The public constructor maps 9 slots. The private one casts slots 1 to 8 into the superclass
 * fields and keeps the root ConstraintLayout in rootLayout1, then invalidateAll sets the single
 * dirty bit. A binding pass only clears that bit, so it never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

public class WordItemBinding3 extends PremiumWordListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so entries 1 to 8 plus the root fill the 9 slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Unqualified R is the imported cn.smssdk.R; the other ids are spelled out with
        // com.dorsara.cn.R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.content_container, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.word_layout, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.word_trans, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.icon_layout, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.mastery_label, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.kp_speake_icon, 7);
        sViewsWithIds.put(com.dorsara.cn.R.id.kp_edit_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout1;

    public WordItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WordItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the superclass constructor's order, not
        // slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (com.dorsara.cn.widget.AudioButton) bindings[7]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.dorsara.cn.widget.WordLayout) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        // The root is cast here rather than passed up, and its layout tag is cleared.
        this.rootLayout1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout1.setTag(null);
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
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the lock keeps this reset from racing an invalidateAll on another thread.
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
