/*
 * Binds a FrameLayout card layout holding 42 child views, with no variables or observable fields.
 * The static table gives each view id a slot from 1 to 42. The public constructor has mapBindings
 * fill a 43-slot array from it, and the private constructor casts each slot and hands them to the
 * superclass in that constructor's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings then only set, test and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BookshelfCardBinding extends BelvoLiaStudyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are positions in the bindings array, not view ids. Each must be unique and
        // below the 43 passed to mapBindings, and the private constructor reads them back by the
        // same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.no_book_card, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.pick_cover, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.pick_title, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.btn_done, 4);
        sViewsWithIds.put(com.dorsara.cn.R.id.book_card, 5);
        sViewsWithIds.put(com.dorsara.cn.R.id.bg_gradient, 6);
        sViewsWithIds.put(com.dorsara.cn.R.id.cover, 7);
        sViewsWithIds.put(com.dorsara.cn.R.id.book_setting_btn, 8);
        // This title id comes from a different R class than every other entry. It must equal the
        // id the layout actually assigns, or slot 9 stays null and title is null.
        sViewsWithIds.put(cn.smssdk.R.id.title, 9);
        sViewsWithIds.put(com.dorsara.cn.R.id.progress_layout, 10);
        sViewsWithIds.put(com.dorsara.cn.R.id.learned_layout, 11);
        sViewsWithIds.put(com.dorsara.cn.R.id.learned_num, 12);
        sViewsWithIds.put(com.dorsara.cn.R.id.learned_text, 13);
        sViewsWithIds.put(com.dorsara.cn.R.id.progress_bar, 14);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_setting_btn, 15);
        sViewsWithIds.put(com.dorsara.cn.R.id.arrow, 16);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_card, 17);
        sViewsWithIds.put(com.dorsara.cn.R.id.done_bg, 18);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_finish, 19);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_arrow, 20);
        sViewsWithIds.put(com.dorsara.cn.R.id.content_layout, 21);
        sViewsWithIds.put(com.dorsara.cn.R.id.state_layout, 22);
        sViewsWithIds.put(com.dorsara.cn.R.id.state_layout2, 23);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_count, 24);
        sViewsWithIds.put(com.dorsara.cn.R.id.finish_icon, 25);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_title, 26);
        sViewsWithIds.put(com.dorsara.cn.R.id.review_subtitle, 27);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_card, 28);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_finish, 29);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_arrow, 30);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_content_layout, 31);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_state_layout, 32);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_state_layout2, 33);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_count, 34);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_finish_icon, 35);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_title, 36);
        sViewsWithIds.put(com.dorsara.cn.R.id.study_subtitle, 37);
        sViewsWithIds.put(com.dorsara.cn.R.id.difficult_card, 38);
        sViewsWithIds.put(com.dorsara.cn.R.id.star_bg, 39);
        sViewsWithIds.put(com.dorsara.cn.R.id.diff_icon, 40);
        sViewsWithIds.put(com.dorsara.cn.R.id.arrow1, 41);
        sViewsWithIds.put(com.dorsara.cn.R.id.progress_mask, 42);
    }
    @NonNull
    private final android.widget.FrameLayout mRoot;

    public BookshelfCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one slot for the root at index 0 plus the 42 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private BookshelfCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: they follow the superclass parameter list, starting
        // with slot 16 (arrow) and slot 41 (arrow1) and ending with slot 9 (title). Swapping two
        // entries of the same type compiles but binds the wrong view to a field. A mismatched type
        // fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[41]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (com.dorsara.cn.widget.RCImageView) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.view.View) bindings[18]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.dorsara.cn.widget.GradientLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the inflated root itself, kept here as a FrameLayout; a root of any other type
        // fails this cast.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag; the 42 children were located by id and keep their tags.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with the single bit this binding
                // defines, so hasPendingBindings stays true until executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // No variables exist here; the value is dropped and true is returned for any id.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit. No view property is set, so the layout shows what
            // inflation produced.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
