/*
 * Binds a layout whose root FrameLayout holds one KeyboardlessEditText, passed to
 * WrappedEditViewBinding. It accepts two variables, a WordViewModel and a DisplayManager.
 * setVariable routes by id to setModel or setDisplay, which store the value in inherited fields.
 * The dirty flag only tracks invalidateAll and executeBindings: setting a variable leaves it
 * untouched, and executeBindings reads neither variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import app.course.model.DisplayManager;
import app.japanese.words.WordViewModel;

public class EditViewBinding extends WrappedEditViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_view, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private  long mDirtyFlags = -1l;
    public EditViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 for the root and index 1 for the edit text mapped from
        // R.id.edit_view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EditViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.keyboard.KeyboardlessEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is nonzero, so hasPendingBindings reports true until executeBindings clears
                // the flag.
                mDirtyFlags = 0x4L;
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
        // Starts at true and drops to false only for an unknown id, which tells the caller this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast, while null passes through to the setter.
        boolean variableSet = true;
        // 27 and 9 are the generated variable ids of model and display
        if (27 == variableId) {
            setModel((WordViewModel) variable);
        }
        else if (9 == variableId) {
            setDisplay((DisplayManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields, so no observable field
        // is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setDisplay(@Nullable DisplayManager Display) {
        // Only stores the reference. No flag is set and no rebind is requested, so the views do
        // not change when this is called.
        this.mDisplay = Display;
    }
    @Override
    public void setModel(@Nullable WordViewModel Model) {
        // Like setDisplay, this only stores the value and leaves mDirtyFlags as it was.
        this.mModel = Model;
    }
}
