/*
 * Links an inflated chapter-card layout to typed view fields and runs the data-binding dirty-flag
 * cycle, though it has no expressions to evaluate. The public constructor has mapBindings walk the
 * view tree into a ten-slot array. The private constructor casts each slot and passes it to the
 * base class, then calls invalidateAll, which sets the dirty flag and asks for a rebind.
 * executeBindings only clears mDirtyFlags, and hasPendingBindings reads the same field under the
 * same lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ChapterCardBinding3 extends LayoutHskReadingHorCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // so nine ids plus the root give the ten slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 1);
        sViewsWithIds.put(R.id.tag_step, 2);
        sViewsWithIds.put(R.id.new_release_tag, 3);
        sViewsWithIds.put(R.id.chapter_label, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.label_card, 6);
        sViewsWithIds.put(R.id.vip_icon, 7);
        sViewsWithIds.put(R.id.progress_icon, 8);
        sViewsWithIds.put(R.id.progress_text, 9);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ChapterCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChapterCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. For example,
        // R.id.chapter_label maps to slot 4, so bindings[4] is cast to RCImageView and passed
        // first, while the root in slot 0 comes second.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.RCImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dorsara.cn.widget.StateLabelText) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (com.dorsara.cn.ui.story.HSKProgressIcon) bindings[8]
                , (com.dorsara.cn.widget.StateLabelText) bindings[9]
                , (android.view.View) bindings[2]
                , (com.dorsara.cn.widget.RCImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                );
        // Clears the plain tag on the inherited rootLayout field before setRootTag stores this
        // binding on the root. Reversing the two calls could wipe the stored binding where
        // setRootTag uses the plain tag.
        this.rootLayout.setTag(null);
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll on another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
