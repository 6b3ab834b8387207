/*
 * Binds a layout whose root view is itself an AILessonM7View to a GuideSentenceState variable. The
 * public constructor maps the root into a one-slot array and hands that slot to the superclass.
 * Construction then marks the binding dirty and requests a rebind. The variable arrives through
 * setVariable id 24 or through setM7vm and is only stored. executeBindings clears the dirty flags
 * without writing to any view, and no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM7View;

import ai.lesson.viewmodel.GuideSentenceState;

public class AiLessonM7Binding extends AiM7Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public AiLessonM7Binding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // With a count of 1 and no id map, mapBindings fills only slot 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        return b;
    }

    @Override
    public void setM7vm(@Nullable final GuideSentenceState m7vm) {
        this.mM7vm = m7vm;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean variable = true;
        // Only id 24 is taken, and a non-null object of another type there throws
        // ClassCastException; any other id returns false.
        if (24 == n) {
            this.setM7vm((GuideSentenceState)o);
        }
        else {
            variable = false;
        }
        return variable;
    }

    private AiLessonM7Binding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (AILessonM7View)array[0]);
        this.m7View.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
