/*
 * Binds a LinearLayout-rooted word detail panel, passing ten views (a word layout, a collect
 * button, labels, and meaning and origin texts) to its superclass as typed fields, with no
 * variables or expressions. Every non-root view is located by id through sViewsWithIds, covering
 * slots 1 to 9, and the root sits at slot 0. The ten-slot array size passed to mapBindings must
 * stay one past the highest index.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class WordDetailBinding3 extends KoWordReadingBubbleContentViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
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

    public WordDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WordDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order; for example, slot
        // 2 is passed first and slot 0 eighth.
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
        // The root is the one view found by tag, so it alone has its tag cleared.
        this.footerLayout.setTag(null);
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
        boolean variableSet = true;
            // Every id yields true, and none is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the bit set by invalidateAll, so hasPendingBindings returns false afterwards.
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
