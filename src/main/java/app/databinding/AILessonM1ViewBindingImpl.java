/*
 * Binds a layout whose only mapped view is the root, an AILessonM1View, and keeps a
 * PictureTextState variable. The public constructor has mapBindings fill a one-slot array, hands
 * slot 0 to the AiLessonM1Binding parent, and calls invalidateAll to schedule a first binding
 * pass. setVariable sends id 18 to setM1vm. executeBindings reads no state and only zeroes
 * mDirtyFlags, so the stored state never reaches any view property.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ai.lesson.viewmodel.PictureTextState;

import com.dorsara.cn.ui.lesson.aiLesson.layout.AILessonM1View;

public class AILessonM1ViewBindingImpl extends AiLessonM1Binding  {

    /**
     * With both sIncludes and sViewsWithIds null, mapBindings finds views only by their binding
     * tags, which here yields just the root in slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AILessonM1ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AILessonM1ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AILessonM1View) bindings[0]
            );
        // m1View is the root itself, so its layout tag is cleared here and setRootTag then stores
        // this binding on that same view.
        this.m1View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // sets the flags back to 0.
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
        // 18 is the only id accepted, for the m1vm variable; every other id makes the method
        // return false.
        if (18 == variableId) {
            setM1vm((PictureTextState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM1vm(@Nullable PictureTextState M1vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.m1vm = M1vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and no change is
        // ever reported.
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
