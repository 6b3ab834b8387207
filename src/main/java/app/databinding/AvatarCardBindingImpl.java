/*
 * Builds a binding for a layout that has no variables. It collects the layout's views into a
 * twelve-slot array by view id and passes them, cast to their widget types, to the
 * BadgeShareCardBinding2 constructor. The static viewIdIndexes table decides which slot each id
 * fills, and slot 0 holds the root LinearLayout, which has no entry. The dirty flags only record
 * that a rebind was requested, and executeBindings clears them without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class AvatarCardBindingImpl extends BadgeShareCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;

        // Slot numbers must match the indexes read in the private constructor. For example,
        // R.id.avatar maps to 4, so the view with that id comes back as bindings[4] and is cast to
        // AvatarView.
        viewIdIndexes = new SparseIntArray();
viewIdIndexes.put(R.id.content_container, 1);
        viewIdIndexes.put(R.id.bg, 2);

        viewIdIndexes.put(R.id.bg_1, 3);
        viewIdIndexes.put(R.id.avatar, 4);
        viewIdIndexes.put(R.id.name_achor, 5);

        viewIdIndexes.put(R.id.name_bg, 6);
        viewIdIndexes.put(R.id.user_name, 7);
        viewIdIndexes.put(R.id.sub_info, 8);
        viewIdIndexes.put(R.id.badge_container, 9);
        viewIdIndexes.put(R.id.share_layout, 10);

        viewIdIndexes.put(R.id.share_card_sub_intro, 11);
    }

    /**
     * Starts with every bit set. The constructor then lowers the value to 0x1 through
     * invalidateAll, which is still non-zero, so the binding reports pending work until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;


    public AvatarCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11: the highest index put in viewIdIndexes
        // is 11, and slot 0 is kept for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12 , includedLayouts, viewIdIndexes));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, under the same lock that hasPendingBindings and invalidateAll
            // use. No view is written because there are no variables to apply.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and then asks for a rebind. That rebind leads to
                // executeBindings, which clears the flag again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable field is
        // registered and this always reports that nothing changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private AvatarCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order. Passing a
        // slot in the wrong position would fail its cast at runtime.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.AvatarView) bindings[4] // avatar
            , (android.widget.LinearLayout) bindings[9] // badge_container
            , (com.dorsara.cn.widget.GradientLayout) bindings[2] // bg
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3] // bg_1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1] // content_container
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5] // name_achor
            , (com.dorsara.cn.widget.GradientLayout) bindings[6] // name_bg
            , (com.dorsara.cn.widget.YSTextview) bindings[11] // share_card_sub_intro
            , (android.widget.FrameLayout) bindings[10] // share_layout
            , (com.dorsara.cn.widget.YSTextview) bindings[8] // sub_info
            , (com.dorsara.cn.widget.YSTextview) bindings[7] // user_name
            );
        // Runs after mapBindings has already collected the views. setRootTag then links this
        // binding to the root, and invalidateAll queues the first bind.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
