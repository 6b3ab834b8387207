/*
 * Binds a progress-card layout with a CardView root, an icon, a title, a ratio label and a
 * LetterWritingBar, and no variables. The public constructor maps five slots from the view tree.
 * It passes them to the superclass in the order icon (1), card (0), progress (4), ratio (3), title
 * (2). Only the card's tag is cleared before the root tag is set. The single dirty bit shows a
 * rebind is pending, and executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import cn.smssdk.R;

import com.dorsara.cn.widget.LetterWritingBar;
import com.dorsara.cn.widget.YSTextview;

public class ProgressCardBinding extends KanaWritingCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; after the first executeBindings it
     * stays 0.
     */
    private long mDirtyFlags = -1L;

    public ProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card at 0 and the four id-registered views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order; for example, bindings[4] is the progress
        // bar and goes in as the third view argument.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CardView) bindings[0], (LetterWritingBar) bindings[4], (YSTextview) bindings[3], (YSTextview) bindings[2]);
        // card is the root (slot 0), so clearing its tag precedes setRootTag on the same view.
        this.card.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true, with nothing stored, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon and title resolve through cn.smssdk.R, while ratio and progress use
        // com.dorsara.cn.R. Each id must match the one in the inflated layout.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.ratio, 3);
        // Indexes 1 to 4 must line up with the casts in the private constructor.
        sViewsWithIds.put(com.dorsara.cn.R.id.progress, 4);
    }
}
