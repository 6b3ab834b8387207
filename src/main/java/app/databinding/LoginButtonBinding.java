/*
 * Maps a layout with a ConstraintLayout root and one button into a two-slot array, passes the
 * button to the superclass and keeps the root privately. No variables or observed fields exist, so
 * executeBindings only clears the dirty flags that the constructor's invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LoginButtonBinding extends WxEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LoginButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 2 slots: the root at index 0, and R.id.login at index 1 per sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the library for a rebind pass. The synchronized block above guards mDirtyFlags with
        // the same monitor that hasPendingBindings and executeBindings use.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        return b;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        return b;
    }

    private LoginButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // array[1] is the view found with R.id.login, cast to Button; the cast fails if that id
        // sits on a different view type.
        super(dataBindingComponent, view, 0, (Button)array[1]);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.login, 1);
    }
}
