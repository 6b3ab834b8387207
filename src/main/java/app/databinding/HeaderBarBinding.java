/*
 * Concrete binding that fills the view fields of LessonDownloadProgressBinding from a four-slot
 * array built by mapBindings. Slot 0 holds the root and three ids, one of them taken from
 * cn.smssdk.R, fill slots 1 to 3. With no variables, executeBindings only resets the dirty flags
 * that invalidateAll sets at the end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;

public class HeaderBarBinding extends LessonDownloadProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index; the private constructor's casts depend on these numbers,
        // so changing one here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(cn.smssdk.R.id.text, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public HeaderBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // Setting a nonzero value marks the binding dirty; requestRebind then schedules
        // executeBindings, which resets it to 0.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private HeaderBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the HeaderBar, 1 the FrameLayout, 0 the root ConstraintLayout and 3 the text
        // view; the order follows the parent constructor's parameters.
        super(bindingComponent, root, 0
                , (HeaderBar) bindings[2]
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (YSTextview) bindings[3]
                );
        // Clears the layout tag on progressContainer before setRootTag records this binding on
        // root.
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
