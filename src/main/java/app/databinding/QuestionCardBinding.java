/*
 * Binds a card screen with a RelativeLayout root and thirty id-bearing views, passing them to the
 * FlashcardGrammarBinding parent. The public constructor maps the view tree into a 31-slot array.
 * The private constructor casts every slot, tags the root and leaves one rebind pending. No
 * variables or observable fields exist, so executeBindings only resets the single dirty flag that
 * hasPendingBindings reads.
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

public class QuestionCardBinding extends FlashcardGrammarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The put order does not matter, because each value is a slot index. The grammar_text id
        // is put before grammar_title yet gets slot 20 while grammar_title gets 19. Every slot
        // from 1 to 30 must appear exactly once, and slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        sViewsWithIds.put(R.id.back_content_view, 3);
        sViewsWithIds.put(R.id.content_scroll_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(cn.smssdk.R.id.title, 7);
        sViewsWithIds.put(R.id.icon_layout, 8);
        sViewsWithIds.put(R.id.collect, 9);
        sViewsWithIds.put(R.id.topic_layout, 10);
        sViewsWithIds.put(R.id.additional_layout, 11);
        sViewsWithIds.put(R.id.explain_layout, 12);
        sViewsWithIds.put(R.id.explain, 13);
        sViewsWithIds.put(R.id.sentence_layout, 14);
        sViewsWithIds.put(R.id.sentences_container, 15);
        sViewsWithIds.put(R.id.step, 16);
        sViewsWithIds.put(R.id.front_content_view, 17);
        sViewsWithIds.put(R.id.front_layout, 18);
        sViewsWithIds.put(R.id.grammar_text, 20);
        sViewsWithIds.put(R.id.grammar_title, 19);
        sViewsWithIds.put(R.id.trans_view, 21);
        sViewsWithIds.put(R.id.trans_imageview, 22);
        sViewsWithIds.put(R.id.buttonLayout, 23);
        sViewsWithIds.put(R.id.reveal_button, 24);
        sViewsWithIds.put(R.id.check_container, 25);
        sViewsWithIds.put(R.id.check_layout_shadow, 26);
        sViewsWithIds.put(R.id.check_layout, 27);
        sViewsWithIds.put(R.id.line, 28);
        sViewsWithIds.put(R.id.remeber, 29);
        sViewsWithIds.put(R.id.forget, 30);
    }

    private final RelativeLayout rootLayout;
    // view dirty flag
    private long mDirtyFlags = -1L;

    public QuestionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 is the thirty mapped ids plus the root, so the largest usable slot is
        // 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private QuestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example, slot
        // 11 comes first, slot 3 second and slot 1 eighteenth. Moving an argument can still
        // compile when the neighbouring types match, such as two FrameLayouts, and would then wire
        // the wrong view.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[11], (android.widget.FrameLayout) bindings[3], (android.widget.FrameLayout) bindings[23], (android.widget.LinearLayout) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[27], (com.dorsara.cn.widget.GradientLayout) bindings[26], (android.widget.ImageButton) bindings[9], (android.widget.RelativeLayout) bindings[6], (android.widget.LinearLayout) bindings[5], (androidx.core.widget.NestedScrollView) bindings[4], (com.dorsara.cn.widget.YSTextview) bindings[13], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[30], (android.widget.FrameLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (com.dorsara.cn.widget.YSTextview) bindings[20], (com.dorsara.cn.widget.YSTextview) bindings[19], (com.dorsara.cn.widget.HeaderBar) bindings[1], (android.widget.LinearLayout) bindings[8], (android.view.View) bindings[28], (android.widget.FrameLayout) bindings[2], (android.widget.LinearLayout) bindings[29], (androidx.cardview.widget.CardView) bindings[24], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[15], (android.view.View) bindings[16], (com.dorsara.cn.widget.YSTextview) bindings[7], (android.widget.FrameLayout) bindings[10], (android.widget.ImageView) bindings[22], (android.widget.FrameLayout) bindings[21]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's earlier tag, and setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and calling requestRebind asks the base class to schedule
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and true is returned, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because the local field count passed to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, this only resets the flag under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
