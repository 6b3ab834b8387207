/*
 * Gives typed access to the views of a word detail panel, with no data bound. The panel has
 * pronunciation and word-type rows, a meaning text, and three titled sections, each with a layout
 * and its text views. Seventeen views are matched by id into slots 1 to 17, and the root
 * LinearLayout in slot 0 reaches the superclass as bottomLayout. The flag methods only mark a
 * pending pass, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class WordDetailBinding2 extends KoWordBubbleViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots follow the layout's sections: 1 to 4 for the top rows, 5 to 9 for the first
        // section, 10 to 13 for the second and 14 to 17 for the third.
        sViewsWithIds.put(R.id.pron, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.word_type, 3);
        sViewsWithIds.put(R.id.meaning, 4);
        sViewsWithIds.put(R.id.origin_layout, 5);
        sViewsWithIds.put(R.id.origin_text, 6);
        sViewsWithIds.put(R.id.origin_meaing, 7);
        sViewsWithIds.put(R.id.origin_explain, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.irreg_layout, 10);
        sViewsWithIds.put(R.id.irreg_title, 11);
        sViewsWithIds.put(R.id.irreg_subtitle_title, 12);
        sViewsWithIds.put(R.id.irreg_meaing, 13);
        sViewsWithIds.put(R.id.abbr_layout, 14);
        sViewsWithIds.put(R.id.abbr_title, 15);
        sViewsWithIds.put(R.id.abbr_subtitle_title, 16);
        sViewsWithIds.put(R.id.abbr_meaing, 17);
    }

    public WordDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are requested: the root at index 0 plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: slot 14 is passed first and slot 0
        // sixteenth, as bottomLayout. Many of these share the same text view type, so a wrong
        // order would still cast and silently bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[3]
            );
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the class's only flag bit, so the scheduled pass runs and
                // hasPendingBindings reports true until then.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
