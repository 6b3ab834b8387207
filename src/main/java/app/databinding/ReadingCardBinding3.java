/*
 * Creates the concrete binding for a reading card layout made of a card, a cover image, a title, a
 * lock icon and a test area with a state icon. mapBindings fills a 7-slot array from the id table,
 * and the constructor passes slots 1 to 6 to the ReadingCardBinding2 constructor in that
 * superclass's parameter order, keeping slot 0 as the root LinearLayout. The binding cycle holds
 * only a dirty flag, which construction sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ReadingCardBinding3 extends ReadingCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the six ids to slots 1 to 6; the root is left in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_card, 1);
        sViewsWithIds.put(R.id.reading_cover, 2);
        sViewsWithIds.put(R.id.lock_icon, 3);
        sViewsWithIds.put(R.id.reading_title, 4);
        sViewsWithIds.put(R.id.test_layout, 5);
        sViewsWithIds.put(R.id.test_state_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ReadingCardBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReadingCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters and not slot order: slot 3, the lock icon,
        // comes first and slot 1 second, so changing the table requires changing this list too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.dorsara.cn.widget.RCImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The root LinearLayout lives only here, since the superclass constructor does not take
        // it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right away, so a freshly built binding
        // reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit this class uses.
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
            // No variables exist, and every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
