/*
 * Binds the word content screen's views with no variables or expressions and hands every mapped
 * view to the KpWordBinding parent. The public constructor collects 26 views, and the private one
 * casts and passes all of them, including the root at index 0 as a RelativeLayout, before clearing
 * the binding tag on infoLayout. The dirty flag only tracks whether a binding pass is pending, and
 * executeBindings clears it without touching any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryProgress;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public class WordContentBinding extends KpWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports
     * whether the flag is nonzero.
     */
    private long dirtyFlags;

    public WordContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots. Index 0 is the root, and indexes 1 to 25 are filled from the ids
        // in the static block. The root is handed to the parent, so no root field is kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private WordContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes appear in the parent's parameter order. Index 23 is passed as a plain View, so
        // any view type at that id is accepted, while every other slot throws ClassCastException
        // if the layout's view has another type.
        super(bindingComponent, root, 0, (FrameLayout) bindings[16], (ImageButton) bindings[8], (ConstraintLayout) bindings[4], (LinearLayout) bindings[3], (NestedScrollView) bindings[2], (GradientLayout) bindings[24], (HeaderBar) bindings[1], (LinearLayout) bindings[6], (RelativeLayout) bindings[0], (MasteryProgress) bindings[20], (ConstraintLayout) bindings[18], (LinearLayout) bindings[17], (YSTextview) bindings[19], (YSProgressBar) bindings[25], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (View) bindings[23], (ImageView) bindings[14], (RCImageView) bindings[13], (RelativeLayout) bindings[12], (FrameLayout) bindings[11], (YSTextview) bindings[15], (AudioButton) bindings[7], (WordLayout) bindings[5], (PowerFlowLayout) bindings[9], (YSTextview) bindings[10]);
        this.dirtyFlags = -1;
        // infoLayout is assigned by the parent constructor, so its tag can only be cleared after
        // super returns.
        this.infoLayout.setTag(null);
        setRootTag(root);
        // This schedules the first pass. Since executeBindings only resets dirtyFlags, that pass
        // just moves hasPendingBindings back to false.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, since this binding declares no variables
        // to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 is passed as the local field count, so
        // there is never a change to handle.
        return false;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put ties a view id to its slot in the bindings array. The indexes must stay unique
        // and below the size 26 passed to mapBindings.
        sparseIntArray.put(R.id.header, 1);
        sViewsWithIds.put(R.id.content_scroll_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.word_layout, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.word_audio, 7);
        sViewsWithIds.put(R.id.collect, 8);
        sViewsWithIds.put(R.id.word_pos, 9);
        sViewsWithIds.put(R.id.word_trans, 10);
        sViewsWithIds.put(R.id.topic_layout, 11);
        sViewsWithIds.put(R.id.topic_icon, 12);
        sViewsWithIds.put(R.id.topic_bg, 13);
        sViewsWithIds.put(R.id.topic, 14);
        sViewsWithIds.put(R.id.topic_title, 15);
        sViewsWithIds.put(R.id.additional_layout, 16);
        sViewsWithIds.put(R.id.mastery_layout, 17);
        sViewsWithIds.put(R.id.mastery_container, 18);
        sViewsWithIds.put(R.id.mastery_text, 19);
        sViewsWithIds.put(R.id.mastery_bar, 20);
        sViewsWithIds.put(R.id.sentence_layout, 21);
        sViewsWithIds.put(R.id.sentences_container, 22);
        sViewsWithIds.put(R.id.step, 23);
        sViewsWithIds.put(R.id.cover, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
    }
}
