/*
 * Binds a word detail layout with twenty-one id-matched views and no variables. The constructor
 * fills a twenty-two-slot array and passes every slot to the parent binding in the parent's
 * argument order. It then clears the tag on contentLayout, tags the root and queues one bind pass
 * that only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class WordDetailBinding extends TestLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 follow these puts in order, and slot 0 is the root. That is why
        // mapBindings below is given 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.outter_container, 2);
        sViewsWithIds.put(R.id.pron, 3);
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.word_type, 5);
        sViewsWithIds.put(R.id.meaning, 6);
        sViewsWithIds.put(R.id.origin_layout, 7);
        sViewsWithIds.put(R.id.origin_text, 8);
        sViewsWithIds.put(R.id.origin_meaing, 9);
        sViewsWithIds.put(R.id.origin_explain_title_0, 10);
        sViewsWithIds.put(R.id.origin_explain_title, 11);
        sViewsWithIds.put(R.id.origin_explain, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.irreg_layout, 14);
        sViewsWithIds.put(R.id.irreg_title, 15);
        sViewsWithIds.put(R.id.irreg_subtitle_title, 16);
        sViewsWithIds.put(R.id.irreg_meaing, 17);
        sViewsWithIds.put(R.id.abbr_layout, 18);
        sViewsWithIds.put(R.id.abbr_title, 19);
        sViewsWithIds.put(R.id.abbr_subtitle_title, 20);
        sViewsWithIds.put(R.id.abbr_meaing, 21);
    }
    private long mDirtyFlags = -1L;

    public WordDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the first is slot 18,
        // and the ConstraintLayout from slot 0 is the eleventh. A view added to the layout needs
        // an id entry above, a larger slot count and an argument in the right place here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (com.dorsara.cn.widget.YSTextview) bindings[21]
            , (com.dorsara.cn.widget.YSTextview) bindings[20]
            , (com.dorsara.cn.widget.YSTextview) bindings[19]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[5]
            );
        // contentLayout's tag is cleared once the view has been matched. setRootTag then tags the
        // root view with this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Since executeBindings reads no values, any nonzero value
                // just means one clearing pass is pending.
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
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without touching any view, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
