/*
 * Binds a true/false question layout that has no bound variables and no observed fields. It only
 * maps its views and untags the root. Its binding pass does nothing but clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TrueFalseBinding extends FragmentQ2005Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view except the root is found by id, taking slots 1 to 12; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.scroll_view_layout, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.true_container, 5);
        sViewsWithIds.put(R.id.true_txt, 6);
        sViewsWithIds.put(R.id.false_container, 7);
        sViewsWithIds.put(R.id.false_txt, 8);
        sViewsWithIds.put(R.id.step, 9);
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.button, 11);
        sViewsWithIds.put(R.id.main, 12);
    }

    public TrueFalseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are mapped, so index 12, the highest read, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TrueFalseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.dorsara.cn.widget.LessonButton) bindings[11]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.dorsara.cn.widget.GradientLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[9]
                , (com.dorsara.cn.widget.YSTextview) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Only the root was found by binding tag, so it is the only view untagged.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag ever used; it makes hasPendingBindings true until the next
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, the pass only resets the flags to 0 under the lock, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
