/*
 * Concrete VideoQuestionErrorBinding for a layout whose root is a ConstraintLayout holding views
 * with ids icon, failtxt, reload and skip. The public constructor collects the views once through
 * mapBindings, and the private one casts them and registers the binding on the root. It keeps one
 * dirty-flag word. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

import com.dorsara.cn.widget.YSTextview;

public class LessonFailBinding extends VideoQuestionErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slot 0 belongs to the root, so four ids
        // plus the root give the size 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.failtxt, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.reload, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.skip, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1; any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LessonFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LessonFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: failtxt from slot 2 goes first, then icon (1), the
        // root ConstraintLayout (0), reload (3) and skip (4).
        super(bindingComponent, root, 0
                , (YSTextview) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
