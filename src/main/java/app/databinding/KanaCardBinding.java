/*
 * Binds a flashcard-style layout and exposes 31 child views, among them a header, kana text with
 * speaker and romaji, a reveal button and remember and forget controls, through the superclass.
 * The public constructor lets mapBindings fill a 32-slot array from the id table, and the private
 * constructor casts each slot into the superclass parameter order. There are no variables or
 * observed fields, so after construction the binding only keeps one dirty bit. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class KanaCardBinding extends PrivaDorFlashCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 31 in table order. Slot 0 is the root RelativeLayout, which gives
        // the array size of 32 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        // Each entry's number is the array index the private constructor reads; for example,
        // back_layout_container lands in slot 3 and is the second superclass argument.
        sViewsWithIds.put(R.id.back_layout_container, 3);
        sViewsWithIds.put(R.id.back_content_view, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.info_page_btn, 6);
        sViewsWithIds.put(R.id.info_page_name, 7);
        sViewsWithIds.put(R.id.kana, 8);
        sViewsWithIds.put(R.id.kana_speaker, 9);
        sViewsWithIds.put(R.id.kana_romaji, 10);
        sViewsWithIds.put(R.id.kana_gallery_container, 11);
        sViewsWithIds.put(R.id.gallery_view, 12);
        sViewsWithIds.put(R.id.front_layout_container, 13);
        sViewsWithIds.put(R.id.character_front_content_view, 14);
        sViewsWithIds.put(R.id.character_front_layout, 15);
        // The title id comes from another package's R class, unlike the neighbouring entries.
        sViewsWithIds.put(cn.smssdk.R.id.title, 16);
        sViewsWithIds.put(R.id.front_content_view, 17);
        sViewsWithIds.put(R.id.front_layout, 18);
        sViewsWithIds.put(R.id.f_word_audio, 19);
        sViewsWithIds.put(R.id.trans_view, 20);
        sViewsWithIds.put(R.id.trans_imageview, 21);
        sViewsWithIds.put(R.id.buttonLayout, 22);
        sViewsWithIds.put(R.id.reveal_button, 23);
        // The entries from here to the end fill slots 24 to 31 and must stay below the array size
        // of 32.
        sViewsWithIds.put(R.id.check_container, 24);
        sViewsWithIds.put(R.id.check_layout_shadow, 25);
        sViewsWithIds.put(R.id.check_layout, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.remeber, 28);
        sViewsWithIds.put(R.id.remeber_text, 29);
        sViewsWithIds.put(R.id.forget, 30);
        sViewsWithIds.put(R.id.forgot_text, 31);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public KanaCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The whole array is populated by this scan before the casts in the private constructor
        // read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private KanaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the first argument is slot 4 and the reveal
        // button, slot 23, is third from last. Moving an id in the table means changing its index
        // here too.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.dorsara.cn.widget.GradientLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (com.dorsara.cn.widget.YSTextview) bindings[31]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[9]
            , (android.view.View) bindings[27]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (com.dorsara.cn.widget.YSTextview) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            );
        // Slot 0 is the root. Its tag is cleared and the binding is attached to it before the
        // first rebind is requested.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor finishes, since the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id returns true without effect.
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are watched.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
