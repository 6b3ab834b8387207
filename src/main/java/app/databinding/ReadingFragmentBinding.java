/*
 * Builds the reading screen's binding from a fixed tree of 18 views found by id plus a FrameLayout
 * root, with no data variables. mapBindings fills a 19-slot array from the static id table. The
 * private constructor hands slots 1 to 18 to the superclass and keeps slot 0 itself. The only
 * state is a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings
 * tests.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ReadingFragmentBinding extends ReadingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 belong to these ids; slot 0 is left for the root.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.rading_view, 3);
        sViewsWithIds.put(R.id.mark_button, 4);
        sViewsWithIds.put(R.id.tip_layout, 5);
        sViewsWithIds.put(R.id.tip_layout_inside, 6);
        sViewsWithIds.put(R.id.tip_title, 7);
        sViewsWithIds.put(R.id.tip_content, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.cover, 10);
        sViewsWithIds.put(R.id.audio_speaker, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.change_mode_btn, 13);
        sViewsWithIds.put(R.id.play_audio, 14);
        sViewsWithIds.put(R.id.settings, 15);
        sViewsWithIds.put(R.id.show_trans_button, 16);
        sViewsWithIds.put(R.id.audio_panel, 17);
        sViewsWithIds.put(R.id.translate_view, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ReadingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the 18 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ReadingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order. Slot 17 (audio_panel) comes first as an
        // AudioPlayControllerLayout, and slot 1 (content_layout) comes fifth as a
        // ReadingContentScrollView. A mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.audio.AudioPlayControllerLayout) bindings[17]
            , (com.dorsara.cn.ui.reading.views.ReadingSpeakersView) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (com.dorsara.cn.ui.reading.views.ReadingModeChangeButton) bindings[13]
            , (com.dorsara.cn.ui.reading.views.ReadingContentScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dorsara.cn.ui.reading.views.MarkAsReadButton) bindings[4]
            , (com.dorsara.cn.ui.reading.views.ReadingDownloadIcon) bindings[14]
            , (com.dorsara.cn.ui.reading.ReadingView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[15]
            , (com.dorsara.cn.ui.reading.views.ReadingTranButton) bindings[16]
            , (android.view.View) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.TextView) bindings[18]
            );
        // bindings[0] is not passed to super, so the root is held here; it must be a FrameLayout
        // or the cast fails.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value that the field initializer set after super() returned,
        // leaving only bit 0x1, and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since the
            // constructor leaves the flag at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and true is returned, though nothing is stored.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
