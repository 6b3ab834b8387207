/*
 * Binds a character card layout with a FrameLayout root and twelve id-mapped views, and holds one
 * Letter variable. The constructor maps the tree into a 13-slot array and passes twelve slots to
 * the superclass. setVariable routes id 16 to setLetter and rejects every other id. setLetter only
 * stores the reference, and executeBindings writes nothing to the views; it just clears the dirty
 * flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.YSTextview;

import app.kana.model.Letter;

public class CharacterBindingImpl extends PrivadorFinishItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 12; slot 0 is the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_char, 1);
        sViewsWithIds.put(R.id.grid, 2);
        sViewsWithIds.put(R.id.char_view, 3);
        sViewsWithIds.put(R.id.char_romaji, 4);
        sViewsWithIds.put(R.id.char_homophone, 5);
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.kana_image, 8);
        sViewsWithIds.put(R.id.kana_text, 9);
        sViewsWithIds.put(R.id.kana_formula, 10);
        sViewsWithIds.put(R.id.kana_romaji, 11);
        sViewsWithIds.put(R.id.audioButton, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CharacterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }
    private CharacterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 12, audioButton, is passed first
        // as an AudioButton, and slot 1, main_char, is passed last as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (AudioButton) bindings[12]
            , (YSTextview) bindings[5]
            , (YSTextview) bindings[4]
            , (CharacterView) bindings[3]
            , (View) bindings[6]
            , (CharacterGrid) bindings[2]
            , (YSTextview) bindings[10]
            , (ImageView) bindings[8]
            , (YSTextview) bindings[11]
            , (YSTextview) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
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
        // Starts true and turns false only when the id is not the letter id, which tells the
        // caller whether the variable belongs to this layout.
        boolean variableSet = true;
        // 16 is the generated id of the "letter" variable
        if (16 == variableId) {
            setLetter((Letter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetter(@Nullable Letter Letter) {
        // Stores the reference only; it does not change mDirtyFlags or request a rebind.
        this.mLetter = Letter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the superclass is 0), so this
        // always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading mLetter or setting any view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
