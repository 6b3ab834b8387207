/*
 * Binds a layout whose one mapped view is an AILessonM9View. It keeps a dirty-flag word but writes
 * no values into views: the constructor maps that view, clears its tag and calls invalidateAll,
 * and each later executeBindings pass only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM9View;

import ai.lesson.viewmodel.SentenceItemState2;

public class AILessonM9ViewBinding extends AiM9Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public AILessonM9ViewBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // With a slot count of 1 and both lookup tables null, mapBindings fills only bindings[0],
        // which the private constructor casts to AILessonM9View.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AILessonM9ViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 means there are no observable registrations, which matches
        // onFieldChange always returning false.
        super(
                bindingComponent,
                root,
                0,
                (AILessonM9View) bindings[0]);
        m9View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flags without touching any view, so hasPendingBindings reports false
            // after each pass until invalidateAll runs again.
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setM9vm((SentenceItemState2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM9vm(@Nullable SentenceItemState2 M9vm) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.vm = M9vm;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
