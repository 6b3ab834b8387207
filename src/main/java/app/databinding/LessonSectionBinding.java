/*
 * Concrete binding that fills the seven ReadingStepBinding view fields for a lesson-section layout
 * and holds the root FrameLayout itself. The public constructor asks mapBindings for an 8-slot
 * array (root at 0, mapped ids at 1 to 7), and the private one forwards the slots and starts the
 * dirty-flag cycle. bindingFlags is touched only inside synchronized blocks: invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings resets it to 0 without binding any values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonSectionBinding extends ReadingStepBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * A nonzero value means a rebind is pending, as reported by hasPendingBindings.
     */
    private long bindingFlags;

    @NonNull
    private final FrameLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    // Maps each view id to its slot in the bindings array.
    static {
        // Slot 0 is reserved for the root by mapBindings, so numbering starts at 1.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cv_lesson_section, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.lesson_state_icon_container, 3);
        viewIdMap.put(R.id.state_pass_icon, 4);
        viewIdMap.put(R.id.state_unlock_icon, 5);
        viewIdMap.put(R.id.iv_lock, 6);
        viewIdMap.put(R.id.tv_description, 7);
    }

    public LessonSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the largest slot (7, tv_description), leaving room for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private LessonSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. For example, slot 6 (iv_lock) comes third,
        // ahead of slot 3, the icon container.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (FrameLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (AppCompatTextView) bindings[7]);
        this.bindingFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout tag on the root is cleared here, and setRootTag then stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true, and the value is discarded.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is nothing to observe, so this returns false.
        return false;
    }
}
