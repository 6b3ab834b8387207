/*
 * Binds a selectable card made of a card root, an inner container, a gradient background, a flag
 * image, a text and a highlight icon. mapBindings is asked for six slots, one for the root and one
 * per mapped id. The constructor finishes with invalidateAll, so a rebind is pending until
 * executeBindings zeroes mDirtyFlags, and both read or write that flag under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binds the selectable card layout. The root DorsaRaCardView is kept privately in mboundView0, and
 * the five child views go to LayoutCourseChangeBinding.
 */
public class SelectableCardBinding extends LayoutCourseChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 5 in the order listed. The text id comes from another library's
        // resource class, which still resolves to an int key.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.select_bg, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(cn.smssdk.R.id.text, 4);
        sViewsWithIds.put(R.id.highlight_icon, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final com.dorsara.cn.widget.DorsaRaCardView mboundView0;
    /**
     * All bits set marks the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SelectableCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the flag at slot 3 is passed first, then the
        // highlight icon at slot 5, then the container at slot 1. Each cast must match the view
        // type actually inflated at that id.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.RCImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.dorsara.cn.widget.GradientLayout) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                );
        this.mboundView0 = (com.dorsara.cn.widget.DorsaRaCardView) bindings[0];
        // Clearing the root tag comes before setRootTag so the binding reference stored on the
        // root is not lost.
        this.mboundView0.setTag(null);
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
            // No variables are declared, so the call reports success for any id and keeps nothing.
            return true;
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
