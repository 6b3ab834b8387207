/*
 * Binds a layout whose root is a NestedScrollView wrapping a LinearLayout, and it has no bound
 * variables. The public constructor maps the view tree into a two-slot array: slot 0 is the root
 * and slot 1 is the view with the content_layout id. It passes slot 1 to the superclass and keeps
 * the root itself. The dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it, and no view is changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;

public class ContentScrollBinding extends PrivaDorChartView2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ContentScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 must cover every index read in the private constructor, which uses 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, then setRootTag attaches this binding to the root
        // view.
        this.setRootTag(root);

        // Called last, so the first rebind is requested only after every field has been assigned.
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
        // Accepts any variable id and stores nothing, because this layout has no variables.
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
        // Index 1 here must match the LinearLayout cast in the private constructor.
        sViewsWithIds.put(R.id.content_layout, 1);
    }
}
