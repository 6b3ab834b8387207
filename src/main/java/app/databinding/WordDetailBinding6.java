/*
 * Binds a word-detail bubble layout whose views are only looked up, never bound to data. The root
 * LinearLayout and nine views found by id go to the superclass, and the dirty flag is cleared by
 * the first executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordDetailBinding6 extends JaWordReadingBubbleContentViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.word_layout, 1);
        sViewsWithIds.put(R.id.collect_btn, 2);
        sViewsWithIds.put(R.id.new_word_label, 3);
        sViewsWithIds.put(R.id.word_type, 4);
        sViewsWithIds.put(R.id.meaning, 5);
        sViewsWithIds.put(R.id.origin_layout, 6);
        sViewsWithIds.put(R.id.origin_text, 7);
        sViewsWithIds.put(R.id.origin_meaing, 8);
        sViewsWithIds.put(R.id.origin_explain, 9);
    }

    public WordDetailBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root, and indexes 1 to 9 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order; bindings[0],
        // the root, is the eighth argument and becomes tagLayout.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.story.WordCollectButton) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorsara.cn.widget.WordLayout) bindings[1]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[4]
            );
        // tagLayout is the root, so this clears the tag on the binding's top view.
        this.tagLayout.setTag(null);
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
            // Returns true for any id while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so the pass only resets the flags to zero.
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
