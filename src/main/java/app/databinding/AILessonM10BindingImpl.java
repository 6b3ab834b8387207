/*
 * Binds a layout whose only tracked view is its root, an AILessonM10View exposed as lessonView,
 * and stores a SentenceItemState passed in through setVariable or setM10vm. The constructor builds
 * a one-slot bindings array, clears the root view's tag, records this binding on the root and
 * raises a dirty bit. executeBindings only clears mDirtyFlags, so hasPendingBindings reports true
 * from construction or invalidateAll until a rebind runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AILessonM10BindingImpl extends AiM10Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AILessonM10BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id table gives an array that holds only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AILessonM10BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM10View) bindings[0]
            );
        this.lessonView.setTag(null);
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
        // Only id 17 routes to setM10vm; any other id returns false, so the caller learns the
        // variable was not taken.
        if (17 == variableId) {
            setM10vm((ai.lesson.viewmodel.SentenceItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM10vm(@Nullable ai.lesson.viewmodel.SentenceItemState M10vm) {
        this.m10ViewModel = M10vm;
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
}
