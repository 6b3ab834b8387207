/*
 * Connects a character detail layout's views to the fields of LetterHelpViewBinding and has no
 * variables to bind. The public constructor asks mapBindings to fill a 17-slot array from the
 * root, and the private one casts each slot into a superclass field. invalidateAll then sets the
 * only dirty bit. Because executeBindings only clears that bit, a binding pass changes no view and
 * just makes hasPendingBindings report false afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CharacterDetailBinding extends LetterHelpViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is left for the root, so indices run 1
     * to 16 and the 17 passed to mapBindings covers 0 through 16. Two entries use ids from
     * cn.smssdk.R and the rest from com.dorsara.cn.R.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.header_holder, 3);
        sViewsWithIds.put(R.id.grid, 4);
        sViewsWithIds.put(R.id.char_view, 5);
        sViewsWithIds.put(cn.smssdk.R.id.image, 6);
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.formulaView, 8);
        sViewsWithIds.put(R.id.hint_in_info, 9);
        sViewsWithIds.put(R.id.text_layout, 10);
        sViewsWithIds.put(R.id.auttonCard, 11);
        sViewsWithIds.put(R.id.audioButton, 12);
        sViewsWithIds.put(cn.smssdk.R.id.text, 13);
        sViewsWithIds.put(R.id.romaji, 14);
        sViewsWithIds.put(R.id.meme, 15);
        sViewsWithIds.put(R.id.hint, 16);
    }

    public CharacterDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CharacterDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are tracked. Slots are passed in the superclass
        // constructor's order, not index order. bindings[0] is the root FrameLayout, stored as
        // overlayLayout, whose tag is cleared next.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[12]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[11]
            , (com.dorsara.cn.widget.CharacterView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (com.dorsara.cn.widget.lesson.FormulaView) bindings[8]
            , (com.dorsara.cn.widget.CharacterGrid) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1, the only flag here; being
                // nonzero, it keeps hasPendingBindings true until the scheduled pass clears it.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so nothing is stored and true is reported for every id and
        // value.
        boolean variableSet = true;
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
