/*
 * Binds one custom lesson view that serves as both the root and the only mapped view, and holds a
 * TextItemState variable that no binding expression reads. The constructor maps the view, clears
 * its tag and marks the binding dirty. executeBindings then only resets the dirty flags, so
 * hasPendingBindings turns false without touching the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ai.lesson.viewmodel.TextItemState;

public class AILessonM5Binding extends AiM5Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public AILessonM5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table there is one view slot, and it is filled by the tagged root view at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AILessonM5Binding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM5View) views[0]
        );
        // Clears the tag that mapBindings used to find this view.
        this.m5View.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted and stored; any other id returns false.
        if (22 == variableId) {
            setM5vm((TextItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM5vm(@Nullable TextItemState M5Vm) {
        this.m5vm = M5Vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
