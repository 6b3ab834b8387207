/*
 * A concrete binding for a RelativeLayout-rooted layout with six views that have ids, among them a
 * NestedScrollView, a ConstraintLayout and a RecyclerView. mapBindings fills a seven-slot array:
 * slot 0 is the root and slots 1 to 6 come from sViewsWithIds. The private constructor reorders
 * those slots into T43ViewBinding's parameter order. No variables or observed fields are bound, so
 * the dirty flag only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

public class GradientRecyclerBinding extends T43ViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        // This is the only id taken from cn.smssdk.R instead of com.dorsara.cn.R, so slot 4 is
        // filled only when a view in the layout carries that same integer id.
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.gradient, 6);
    }

    private long mDirtyFlags = -1;


    public GradientRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root slot plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GradientRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to arguments, traced: bindings[1] (bg) goes first as a View, bindings[6]
        // (gradient) second as a GradientLayout, and bindings[0] third as the RelativeLayout. A
        // wrong index either throws ClassCastException or, for the View parameter, silently passes
        // another view.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (GradientLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[2]
                , (YSTextview) bindings[4]
        );
        // Clears the tag of the superclass's relativeLayout view before setRootTag links root to
        // this binding and the first invalidation is queued.
        this.relativeLayout.setTag(null);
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
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
