/*
 * Binds a level-selection layout with a FrameLayout root, an inner LinearLayout, a select button
 * with its number label, expand and arrow icons, and three level frames each with a number text.
 * There are no variables. The public constructor maps twelve slots and passes slots 2 to 11 to the
 * superclass in its own order. It keeps slots 0 and 1 as private fields. The dirty flag records
 * only whether a rebind is pending, and executeBindings resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class SelectLevelBinding extends KanaExamNumPopBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 until invalidateAll sets it to 1; after that it only moves between 1 and 0.
     */
    private long mDirtyFlags = -1L;

    public SelectLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the inner LinearLayout at 1 and ten id-registered views at
        // 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SelectLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is not slot order. It starts with arrow_icon (5) and expand_icon (4),
        // then the level views 6 to 11, and ends with select_btn (2) and select_num (3).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (RCRelativeLayout) bindings[4], (FrameLayout) bindings[6], (YSTextview) bindings[7], (FrameLayout) bindings[8], (YSTextview) bindings[9], (FrameLayout) bindings[10], (YSTextview) bindings[11], (LinearLayout) bindings[2], (YSTextview) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Slots 0 and 1 are absent from the id table, so both views have their tags cleared here.
        this.mboundView1.setTag(null);
        this.setRootTag(root);

        // Requested last, so the first rebind sees both private fields and the root tag in place.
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
        // Returns true for any id and keeps nothing, as the layout has no variables.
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
        sViewsWithIds.put(R.id.select_btn, 2);
        sViewsWithIds.put(R.id.select_num, 3);
        sViewsWithIds.put(R.id.expand_icon, 4);
        sViewsWithIds.put(R.id.arrow_icon, 5);
        sViewsWithIds.put(R.id.level1, 6);
        sViewsWithIds.put(R.id.level1_num, 7);
        sViewsWithIds.put(R.id.level2, 8);
        sViewsWithIds.put(R.id.level2_num, 9);
        sViewsWithIds.put(R.id.level3, 10);
        // Each index must agree with the cast in the private constructor, and the highest index
        // must stay below 12.
        sViewsWithIds.put(R.id.level3_num, 11);
    }
}
