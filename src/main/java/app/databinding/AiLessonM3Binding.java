/*
 * Binds one AILessonM3View and tracks whether a rebind is pending with a dirty-flag word guarded
 * by the object's lock. The constructor maps the view, clears its tag and invalidates. setVariable
 * routes variable id 20 to setM3vm, which stores the item. executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ai.lesson.viewmodel.PicItem;

import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM3View;

public class AiLessonM3Binding extends AiM3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a binding counts as pending before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public AiLessonM3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot and no id table, so the single view handed to the parent comes
        // from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AiLessonM3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AILessonM3View) bindings[0]
            );
        this.m3View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Id 20 is the only id accepted here; any other id changes nothing and returns false.
        if (20 == variableId) {
            setM3vm((PicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM3vm(@Nullable PicItem M3vm) {
        // Only stores the item: no dirty bit is set, no rebind is requested, and executeBindings
        // writes nothing from it to the view.
        this.m3vm = M3vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
