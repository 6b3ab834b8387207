/*
 * Concrete binding for a card layout that fills the six view fields declared by ChickenViewBinding
 * and keeps the root ConstraintLayout privately. mapBindings places the root in slot 0 and the ids
 * from viewIdMap in slots 1 to 6 of a 7-slot array, and the private constructor distributes them.
 * bindingFlags, guarded by this object's lock, goes nonzero on invalidateAll and back to 0 in
 * executeBindings, which binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public class LessonCardBinding4 extends ChickenViewBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * hasPendingBindings reports true whenever this is nonzero.
     */
    private long bindingFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    // Maps each view id to its slot in the bindings array.
    static {
        // No included layouts are mapped, and the root is implied in slot 0, so the slots start at
        // 1.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(R.id.bg_gradient, 2);
        viewIdMap.put(R.id.decor, 3);
        viewIdMap.put(cn.smssdk.R.id.title, 4);
        viewIdMap.put(R.id.button, 5);
        viewIdMap.put(R.id.checkin, 6);
    }

    public LessonCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 to 6: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private LessonCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order. Slot 2 (bg_gradient) comes first and
        // slot 4 (title) last.
        super(bindingComponent, root, 0, (GradientLayout) bindings[2], (LessonButton) bindings[5], (CardView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4]);
        this.bindingFlags = -1;
        // The root is kept here rather than passed up, because the superclass constructor has no
        // parameter for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag moves from -1 to 1 and a rebind is requested.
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
        // Returns true for every id without keeping the value.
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
        // No fields are observed (local field count 0), so every change callback returns false.
        return false;
    }
}
