/*
 * Binds the lesson page: a root FrameLayout holding a scroll view, a list, a play button built
 * from several parts, an audio play bar, a crown image and a header with a close button. Fifteen
 * views are found by id through sViewsWithIds and passed to the superclass, which exposes them. No
 * variables or expressions exist, so the flags only record the rebind requested by invalidateAll
 * (0x1), and executeBindings clears them without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonPageBinding2 extends TtMainBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.topic_icon, 3);
        // The title id is read from a different package's R class than the other ids.
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.bottom_btn_container, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.play_btn_background, 8);
        sViewsWithIds.put(R.id.play_btn_icon, 10);
        sViewsWithIds.put(R.id.play_btn_progress, 9);
        sViewsWithIds.put(R.id.play_btn_text, 11);
        sViewsWithIds.put(R.id.crown, 12);
        sViewsWithIds.put(R.id.audio_play_bar, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.close, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout0;

    public LessonPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LessonPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example
        // play_btn_icon at slot 10 is passed before play_btn_progress at slot 9.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.tt.TTAudioPlayBar) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root.
        this.rootLayout0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is declared, so any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pass; there is nothing to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
