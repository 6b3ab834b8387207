/*
 * Gives typed access to a layout whose only tracked view is its root, an AILessonM8VIew stored in
 * the parent's m8View field. It also accepts one variable, a ContinueSelectState. Construction
 * maps the root into a one-slot array, clears the root's tag, records the binding on the root and
 * marks everything dirty. executeBindings only resets the dirty bits, so storing the variable
 * leaves the view as it is.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AiLessonM8BindingImpl extends AiM8Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public AiLessonM8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 slot, and with no includes and no id table that slot holds
        // the root itself, which the private constructor then casts to AILessonM8VIew.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AiLessonM8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM8VIew) bindings[0]
            );
        this.m8View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one bit this class sets, so hasPendingBindings answers true from here
                // until executeBindings sets the flags back to zero.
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
        // Id 25 is the only id taken; any other id returns false so the caller knows nothing was
        // stored, while a value of the wrong type under 25 fails the cast with ClassCastException.
        if (25 == variableId) {
            setM8vm((ai.lesson.viewmodel.ContinueSelectState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM8vm(@Nullable ai.lesson.viewmodel.ContinueSelectState M8vm) {
        this.m8vm = M8vm;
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
