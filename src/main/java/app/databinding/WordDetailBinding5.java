/*
 * Maps a layout with a RelativeLayout root and twenty-five id-tagged views into a 26-slot array.
 * All 26 slots, each cast to its view type, go to the superclass constructor. sViewsWithIds turns
 * resource ids into slot indices. The private constructor then clears the tag on
 * relativeContainer, links the root view to this binding and marks it dirty. No variables or
 * observed fields exist, so executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.word.WordSecondaryInfoView;

public class WordDetailBinding5 extends ActivityKpWord2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public WordDetailBinding5(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 26 slots: the root at index 0 and indices 1 to 25 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets 0;
            // requestRebind then asks the library for a pending-bindings pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        return b;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        return b;
    }

    private WordDetailBinding5(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Argument order follows the superclass signature, not slot order; for example,
        // R.id.delete_note maps to 19, so array[19] is cast to ImageButton and passed fifth.
        // Several types repeat: four ImageButtons (6, 19, 14, 18), seven LinearLayouts, four
        // YSTextviews and two plain Views. A swapped index therefore still compiles but hands over
        // the wrong view.
        super(dataBindingComponent, view, 0, (ImageButton)array[6], (LinearLayout)array[3], (NestedScrollView)array[2], (GradientLayout)array[23], (ImageButton)array[19], (HeaderBar)array[1], (LinearLayout)array[5], (RelativeLayout)array[0], (MasteryLabel)array[24], (YSTextview)array[15], (LinearLayout)array[17], (LinearLayout)array[13], (View)array[16], (YSProgressBar)array[25], (WordSecondaryInfoView)array[8], (LinearLayout)array[20], (LinearLayout)array[21], (View)array[22], (YSTextview)array[4], (LinearLayout)array[11], (YSTextview)array[12], (AudioButton)array[7], (PowerFlowLayout)array[9], (YSTextview)array[10], (ImageButton)array[14], (ImageButton)array[18]);
        // relativeContainer is a superclass field; its tag is cleared before setRootTag links the
        // root view to this binding.
        this.relativeContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.header, 1);
        WordDetailBinding5.sViewsWithIds.put(R.id.content_scroll_layout, 2);
        WordDetailBinding5.sViewsWithIds.put(R.id.content_layout, 3);
        // This id comes from another package's R class; only its int value serves as the key.
        WordDetailBinding5.sViewsWithIds.put(cn.smssdk.R.id.text, 4);
        WordDetailBinding5.sViewsWithIds.put(R.id.icon_layout, 5);
        WordDetailBinding5.sViewsWithIds.put(R.id.collect, 6);
        WordDetailBinding5.sViewsWithIds.put(R.id.word_audio, 7);
        WordDetailBinding5.sViewsWithIds.put(R.id.sencondary_view, 8);
        WordDetailBinding5.sViewsWithIds.put(R.id.word_pos, 9);
        WordDetailBinding5.sViewsWithIds.put(R.id.word_trans, 10);
        WordDetailBinding5.sViewsWithIds.put(R.id.topic_layout, 11);
        WordDetailBinding5.sViewsWithIds.put(R.id.topic_title, 12);
        WordDetailBinding5.sViewsWithIds.put(R.id.note_layout, 13);
        WordDetailBinding5.sViewsWithIds.put(R.id.write_first_note, 14);
        WordDetailBinding5.sViewsWithIds.put(R.id.note_content, 15);
        WordDetailBinding5.sViewsWithIds.put(R.id.note_step, 16);
        WordDetailBinding5.sViewsWithIds.put(R.id.note_icon_layout, 17);
        WordDetailBinding5.sViewsWithIds.put(R.id.write_new, 18);
        WordDetailBinding5.sViewsWithIds.put(R.id.delete_note, 19);
        WordDetailBinding5.sViewsWithIds.put(R.id.sentence_layout, 20);
        WordDetailBinding5.sViewsWithIds.put(R.id.sentences_container, 21);
        WordDetailBinding5.sViewsWithIds.put(R.id.step, 22);
        WordDetailBinding5.sViewsWithIds.put(R.id.cover, 23);
        WordDetailBinding5.sViewsWithIds.put(R.id.mastery_label, 24);
        WordDetailBinding5.sViewsWithIds.put(R.id.progress_bar, 25);
    }
}
