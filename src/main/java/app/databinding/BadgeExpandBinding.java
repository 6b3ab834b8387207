/*
 * Maps the root and eight id'd views of a badge wall layout into typed references, with no
 * variables or expressions to bind. A static table ties each id to a slot, and mapBindings fills a
 * nine-slot array from that table. The private constructor hands those slots to the superclass in
 * the superclass's own argument order. Invalidation sets one dirty bit, and executeBindings simply
 * clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;

public class BadgeExpandBinding extends BadgeWallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.badge_title, 1);
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.earned_rv, 3);
        sViewsWithIds.put(R.id.expand_layout_button, 4);
        sViewsWithIds.put(R.id.expand_button, 5);
        sViewsWithIds.put(R.id.expand_icon, 6);
        sViewsWithIds.put(R.id.expand_layout_txt, 7);
        sViewsWithIds.put(R.id.unearned_rv, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BadgeExpandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BadgeExpandBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: share_icon sits in slot
        // 2 but is passed seventh, after expand_layout_txt from slot 7.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.YSTextview) views[1]
                , (androidx.recyclerview.widget.RecyclerView) views[3]
                , (android.widget.FrameLayout) views[5]
                , (android.widget.ImageView) views[6]
                , (android.widget.LinearLayout) views[4]
                , (com.dorsara.cn.widget.YSTextview) views[7]
                , (androidx.appcompat.widget.AppCompatImageView) views[2]
                , (androidx.recyclerview.widget.RecyclerView) views[8]
        );
        // The root is not passed up; this class keeps it and clears the tag that located it during
        // mapping.
        this.rootLayout = (android.widget.LinearLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here, so a refresh request sets the flags to exactly that
            // value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
