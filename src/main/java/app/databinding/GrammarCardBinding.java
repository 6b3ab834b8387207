/*
 * Binds a layout whose root is itself a JAGrammarCard view, with one WordCardItem variable under
 * id 21. setVariable routes that id to setM4vm, which only stores the item. No expression reads
 * it, so executeBindings just clears the flags. The constructor runs invalidateAll, which sets 0x2
 * and schedules a rebind, and hasPendingBindings stays true until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ai.lesson.viewmodel.WordCardItem;

public class GrammarCardBinding extends AiM4Binding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public GrammarCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the card at slot 0 is both the root and the only mapped view, so no id table
        // is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GrammarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.lesson.aiLesson.layout.JAGrammarCard) bindings[0]
            );
        // grammarCard is the superclass field that receives this same root view; its tag is
        // cleared once mapping is done.
        this.grammarCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (21 == variableId) {
            setM4vm((WordCardItem) variable);
        }
        else {
            // Any other id is left alone, and false tells the caller that this binding does not
            // own it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM4vm(@Nullable WordCardItem M4vm) {
        // No flag is raised and no rebind is requested, since executeBindings depends on nothing
        // in the item.
        this.m4vm = M4vm;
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
