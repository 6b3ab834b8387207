/*
 * Binds a lesson-list layout and pushes one variable, a ButtonState, onto its LessonButton through
 * BindingAdapters.setButtonState. The public constructor maps five slots: slot 0 is the
 * ConstraintLayout root, slot 1 the button, and slots 2 to 4 the header, list and progress bar by
 * id. setButtonState stores the state, sets dirty bit 1 and requests a rebind. invalidateAll sets
 * bit 2. executeBindings reads and clears the flags under the lock, then applies the state
 * whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.ButtonState;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;

public class LessonListBinding5 extends CourseSelectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the button state changed and bit 2 means a full rebind; -1 holds until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public LessonListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LessonListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 are not in the id table, so their views are not located by id; their tags
        // are cleared next.
        super(bindingComponent, root, 0, (LessonButton) bindings[1], (HeaderBar) bindings[2], (ConstraintLayout) bindings[0], (YSProgressBar) bindings[4], (RecyclerView) bindings[3]);
        this.button.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending bit 1 is also dropped; bit 2 alone still
            // passes the 3L test in executeBindings.
            this.mDirtyFlags = 2;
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
        // Id 6 is the same id that setButtonState reports through notifyPropertyChanged; any other
        // id returns false.
        if (6 == variableId) {
            this.setButtonState((ButtonState)variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setButtonState(@Nullable ButtonState buttonState) {
        this.mButtonState = buttonState;
        synchronized(this) {
            // ORed under the lock so a concurrent executeBindings cannot lose the bit between read
            // and reset.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ButtonState buttonState = this.mButtonState;
        // Mask 3 is bits 1 and 2. For example, after a lone setButtonState the flags are 1, 1 & 3
        // = 1, and the adapter runs, even with a null state.
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setButtonState(this.button, buttonState);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.rv, 3);
        // Slots 0 and 1 are left out here on purpose; ids start at index 2.
        sViewsWithIds.put(R.id.progress, 4);
    }
}
