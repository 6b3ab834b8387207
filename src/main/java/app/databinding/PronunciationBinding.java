/*
 * Binds a ConstraintLayout root and three YSTextviews, with ids pron, text and romaji, for the
 * WordTestBinding base. It accepts a WordViewModel and a DisplayManager through setVariable. The
 * two setters only store their values in fields declared by the base class. The dirty-flag methods
 * mark, test and clear pending work under the object's lock, and executeBindings clears the flags
 * without writing to any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.course.model.DisplayManager;
import app.japanese.words.WordViewModel;

import com.dorsara.cn.R;

public class PronunciationBinding extends WordTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pron, 1);
        // This id comes from the cn.smssdk R class rather than the app's own, and it maps that
        // view to slot 2.
        sViewsWithIds.put(cn.smssdk.R.id.text, 2);
        sViewsWithIds.put(R.id.romaji, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PronunciationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The root plus three mapped ids gives the slot count of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PronunciationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 1 (pron) is passed first, slot 3 (romaji)
        // second and slot 2 (text) third. A newly mapped view must therefore be placed here by its
        // slot number, not by its position in the map above.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The starting flag is 0x4 rather than 0x1; any nonzero value makes
                // hasPendingBindings report pending work.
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

    // variable ids: 27 = model, 9 = display
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id.
            // Null passes the cast and is stored.
            setModel((WordViewModel) variable);
        }
        else if (9 == variableId) {
            setDisplay((DisplayManager) variable);
        }
        else {
            // Any other id is left untouched and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WordViewModel Model) {
        // Stores the value in the field declared by the base class. Nothing else happens in this
        // setter.
        this.model = Model;
    }
    @Override
    public void setDisplay(@Nullable DisplayManager Display) {
        this.display = Display;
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
