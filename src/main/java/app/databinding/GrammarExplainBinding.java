/*
 * Wraps a grammar card of twelve views and accepts one WordCardItem, which it stores but does not
 * write into any view. Eleven slots are found by id and passed to the superclass by parameter
 * position, and slot 0 stays in rootLayout3. setVariable routes id 44 to setVm. The dirty flag
 * uses bit 0x2, which invalidateAll sets and executeBindings only clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

import ai.lesson.viewmodel.WordCardItem;

public class GrammarExplainBinding extends JaGrammarCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here run 1 to 11, leaving index 0 for the root, which mapBindings fills
        // from its tag.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.letter, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.text_guide, 4);
        sViewsWithIds.put(R.id.click_to_view, 5);
        sViewsWithIds.put(R.id.grammar_content_layout, 6);
        sViewsWithIds.put(R.id.explain_layout, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.sentences, 9);
        sViewsWithIds.put(R.id.words_icon_layout, 10);
        sViewsWithIds.put(R.id.words, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;

    public GrammarExplainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GrammarExplainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides which field gets which view: slot 1 is passed first and slot 5 second.
        // The list must follow the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class's only flag is bit 0x2 rather than 0x1, and hasPendingBindings stays
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller knows the value was not stored.
        if (44 == variableId) {
            setVm((WordCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WordCardItem Vm) {
        // Only the field is set: no dirty bit is raised, no rebind is requested, and
        // executeBindings reads nothing from mVm.
        this.mVm = Vm;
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
        flag 1 (0x2L): null
    flag mapping end*/
}
