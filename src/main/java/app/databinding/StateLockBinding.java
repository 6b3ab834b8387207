/*
 * Concrete binding for PlaylistItemBinding on a layout with a FrameLayout root. mapBindings fills
 * five slots: the root at 0 and the lock icon, delete icon, title and duration at 1 to 4. The
 * constructor hands these to the superclass with the two icons in reverse index order. After that
 * it only tracks one dirty bit, and no variables or observed fields feed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public class StateLockBinding extends PlaylistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    public StateLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 5, sIncludes, sViewsWithIds
                )
        );
    }

    private StateLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the delete icon (2) before the lock icon (1). Both are
        // ImageViews, so swapping these indexes would not fail a cast but would silently exchange
        // the two fields.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (YSTextview) bindings[3],
                (YSTextview) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's mapping tag. The root stays only in this private field.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding defines only bit 1, so assigning it rather than OR-ing it loses
            // nothing.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards invalidateAll and executeBindings, so this read sees their latest
        // write.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because there are no values to push into the
            // views.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_lock_icon, 1);
        sViewsWithIds.put(R.id.delete_icon, 2);
        // This id comes from a different R class than the rest. mapBindings matches views by its
        // int value alone.
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.total_duration, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll resets the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
