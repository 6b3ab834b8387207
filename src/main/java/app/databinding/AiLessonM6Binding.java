/*
 * Binds a layout whose only mapped view is the AILessonM6View at binding slot 0, which is handed
 * to the superclass, and it holds a SentenceInputState variable. The constructor maps the view
 * tree, clears that view's tag, sets the root tag and schedules a first bind through
 * invalidateAll. executeBindings only clears the dirty flags, so no view property is written from
 * the variable here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AiLessonM6Binding extends AiM6Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = null;
    }

    public AiLessonM6Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 1-slot array from root. Both lookup tables are null, so no included
        // layouts or id-only views are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdToIndex));
    }
    private AiLessonM6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM6View) bindings[0]
            );
        this.m6View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping below labels null, which is used for a full rebind.
                // The m6vm bit 0x1 is left clear.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the variable was not taken.
        if (23 == variableId) {
            setM6vm((ai.lesson.viewmodel.SentenceInputState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM6vm(@Nullable ai.lesson.viewmodel.SentenceInputState M6vm) {
        this.mM6vm = M6vm;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All flags are zeroed without being read, so a pending rebind ends with nothing
            // written to the view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m6vm
        flag 1 (0x2L): null
    flag mapping end*/
}
