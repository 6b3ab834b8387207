/*
 * Maps the views of a 72-slot layout onto FlashcardBinding, binding no variables and observing no
 * fields. The public constructor has mapBindings fill the slot array from viewIds. The private
 * constructor casts 71 of those slots in the superclass's parameter order, keeps slot 0 as the
 * root and calls invalidateAll. The only rebind that follows clears mDirtyFlags, and setVariable
 * and onFieldChange do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.lesson.core.ui.FlashCardAudioHintView;
import com.dorsara.cn.util.ui.GrammarExpainationView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public class WordCardBinding2 extends FlashcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 71 each get one id, and slot 0, the root, gets none. A slot number here is
        // the index the super call reads; for example, header at 1 becomes the HeaderBar argument.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.setting_btn, 2);
        viewIds.put(R.id.question_container, 3);
        viewIds.put(R.id.back_layout_container, 4);
        viewIds.put(R.id.back_content_view, 5);
        viewIds.put(R.id.icon_layout, 6);
        viewIds.put(R.id.collect, 7);
        viewIds.put(R.id.detail, 8);
        // text, and title at slot 23, are looked up in cn.smssdk.R rather than the imported R.
        viewIds.put(cn.smssdk.R.id.text, 9);
        viewIds.put(R.id.word_speaker, 10);
        viewIds.put(R.id.word_audio, 11);
        viewIds.put(R.id.sencondary_view, 12);
        viewIds.put(R.id.pron, 13);
        viewIds.put(R.id.bar, 14);
        viewIds.put(R.id.romaji, 15);
        viewIds.put(R.id.romaji2, 16);
        viewIds.put(R.id.word_pos, 17);
        viewIds.put(R.id.word_trans, 18);
        viewIds.put(R.id.grammar_back_content_view, 19);
        viewIds.put(R.id.grammar_content_scroll_layout, 20);
        viewIds.put(R.id.grammar_content_layout, 21);
        viewIds.put(R.id.grammar_content_container, 22);
        viewIds.put(cn.smssdk.R.id.title, 23);
        viewIds.put(R.id.grammar_icon_layout, 24);
        viewIds.put(R.id.grammar_collect, 25);
        viewIds.put(R.id.grammar_pos, 26);
        viewIds.put(R.id.grammar_topic_title, 27);
        viewIds.put(R.id.explain_layout, 28);
        viewIds.put(R.id.explain, 29);
        viewIds.put(R.id.grammar_sentence_layout, 30);
        viewIds.put(R.id.grammar_sentences_container, 31);
        viewIds.put(R.id.grammar_step, 32);
        viewIds.put(R.id.front_layout_container, 33);
        viewIds.put(R.id.grammar_front_content_view, 34);
        viewIds.put(R.id.grammar_front_layout, 35);
        viewIds.put(R.id.grammar_title, 36);
        viewIds.put(R.id.grammar_front_example, 37);
        viewIds.put(R.id.grammr_hint, 38);
        viewIds.put(R.id.front_content_view, 39);
        viewIds.put(R.id.front_layout, 40);
        viewIds.put(R.id.front_info_layout, 41);
        viewIds.put(R.id.ko_front_layout, 42);
        viewIds.put(R.id.ko_word, 43);
        viewIds.put(R.id.ko_sencondary_view, 44);
        viewIds.put(R.id.ko_pron, 45);
        viewIds.put(R.id.ko_bar, 46);
        viewIds.put(R.id.ko_romaji, 47);
        viewIds.put(R.id.ko_backup, 48);
        viewIds.put(R.id.f_word, 49);
        viewIds.put(R.id.f_word_trans, 50);
        viewIds.put(R.id.f_word_audio, 51);
        viewIds.put(R.id.hint_layout, 52);
        viewIds.put(R.id.hint_sentence, 53);
        viewIds.put(R.id.hint_sentence_speaker, 54);
        viewIds.put(R.id.hint_word_speaker, 55);
        viewIds.put(R.id.word_hint, 56);
        viewIds.put(R.id.trans_view, 57);
        viewIds.put(R.id.trans_imageview, 58);
        viewIds.put(R.id.buttonLayout, 59);
        viewIds.put(R.id.reveal_button_layout, 60);
        viewIds.put(R.id.hint_button, 61);
        viewIds.put(R.id.reveal_button, 62);
        viewIds.put(R.id.check_container, 63);
        viewIds.put(R.id.check_layout_shadow, 64);
        viewIds.put(R.id.check_layout, 65);
        viewIds.put(R.id.line, 66);
        viewIds.put(R.id.remeber, 67);
        viewIds.put(R.id.remeber_text, 68);
        viewIds.put(R.id.forget, 69);
        viewIds.put(R.id.forgot_text, 70);
        // com.dorsara.cn.R is the same class as the imported R, so hint_text at 71 is an ordinary
        // app id.
        viewIds.put(com.dorsara.cn.R.id.hint_text, 71);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public WordCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 covers slots 0 to 71. Adding a view means a new viewIds entry, a larger count here
        // and a cast at the matching position in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, includedLayouts, viewIds));
    }
    private WordCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FlashcardBinding's parameter order, not slot order: the first is slot
        // 5, back_content_view, the second is slot 4, back_layout_container, and slot 1, header,
        // comes 37th. Each cast must fit the view in the layout or construction throws
        // ClassCastException; slots 32 and 66 are taken as plain View. The 0 means no local
        // fields, so nothing is registered for observation here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (RCImageView) bindings[14]
            , (FrameLayout) bindings[59]
            , (LinearLayout) bindings[63]
            , (ConstraintLayout) bindings[65]
            , (GradientLayout) bindings[64]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (GrammarExpainationView) bindings[29]
            , (LinearLayout) bindings[28]
            , (WordLayout) bindings[49]
            , (NoRippleAudioButton) bindings[51]
            , (YSTextview) bindings[50]
            , (LinearLayout) bindings[69]
            , (YSTextview) bindings[70]
            , (FrameLayout) bindings[39]
            , (LinearLayout) bindings[41]
            , (ConstraintLayout) bindings[40]
            , (FrameLayout) bindings[33]
            , (FrameLayout) bindings[19]
            , (ImageButton) bindings[25]
            , (RelativeLayout) bindings[22]
            , (LinearLayout) bindings[21]
            , (NestedScrollView) bindings[20]
            , (FrameLayout) bindings[34]
            , (PowerFlowLayout) bindings[37]
            , (ConstraintLayout) bindings[35]
            , (LinearLayout) bindings[24]
            , (PowerFlowLayout) bindings[26]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[31]
            , (View) bindings[32]
            , (YSTextview) bindings[36]
            , (YSTextview) bindings[27]
            , (YSTextview) bindings[38]
            , (HeaderBar) bindings[1]
            , (CardView) bindings[61]
            , (RelativeLayout) bindings[52]
            , (PowerFlowLayout) bindings[53]
            , (FlashCardAudioHintView) bindings[54]
            , (FlashCardAudioHintView) bindings[55]
            , (LinearLayout) bindings[6]
            , (YSTextview) bindings[48]
            , (RCImageView) bindings[46]
            , (LinearLayout) bindings[42]
            , (YSTextview) bindings[45]
            , (YSTextview) bindings[47]
            , (ConstraintLayout) bindings[44]
            , (YSTextview) bindings[43]
            , (View) bindings[66]
            , (YSTextview) bindings[13]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[67]
            , (YSTextview) bindings[68]
            , (CardView) bindings[62]
            , (RelativeLayout) bindings[60]
            , (YSTextview) bindings[15]
            , (YSTextview) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (YSTextview) bindings[2]
            , (YSTextview) bindings[9]
            , (YSTextview) bindings[23]
            , (ImageView) bindings[58]
            , (FrameLayout) bindings[57]
            , (AudioButton) bindings[11]
            , (YSTextview) bindings[56]
            , (PowerFlowLayout) bindings[17]
            , (FrameLayout) bindings[10]
            , (YSTextview) bindings[18]
            , (com.dorsara.cn.widget.YSTextview) bindings[71]
            );
        // The cast requires the layout's root to be a RelativeLayout; the root is kept in this
        // class rather than passed to the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first pass,
        // which only clears the flags.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is all there is to mark; any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and reports it as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
