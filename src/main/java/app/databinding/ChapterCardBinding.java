/*
 * Holds the views of a chapter card so callers can reach them through typed superclass fields,
 * with no variable bound. mapBindings collects ten slots: nine found through sViewsWithIds, plus
 * the root in slot 0. The constructor hands them to the superclass by parameter position. The flag
 * methods only track whether a pass is pending, and executeBindings clears that flag without
 * writing any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ChapterCardBinding extends HskReadingVerticalCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to an index in the array that mapBindings returns. The indexes run 1 to 9
        // so they fit the ten slots requested below.
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.chapter_label, 2);
        // Only title is read from cn.smssdk.R; the rest use com.dorsara.cn.R.
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.label_card, 4);
        sViewsWithIds.put(R.id.progress_icon, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
        sViewsWithIds.put(R.id.remove_mask, 7);
        sViewsWithIds.put(R.id.remove_layout, 8);
        sViewsWithIds.put(R.id.new_release_tag, 9);
    }

    public ChapterCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChapterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 2 is passed
        // first, and slot 0, the root, second as container. Swapping two of them would assign the
        // wrong views or fail a cast.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.StateLabelText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.dorsara.cn.ui.story.HSKProgressIcon) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (com.dorsara.cn.widget.RCImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as taken, even though no value is stored or bound.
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
            // Only the pending flag is cleared, so hasPendingBindings turns false once a pass
            // runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
