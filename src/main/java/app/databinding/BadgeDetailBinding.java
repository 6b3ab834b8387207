/*
 * Binds a badge-detail layout's views to typed fields of its superclass and keeps one rebind flag.
 * The public constructor scans the root view once with mapBindings, using the static id table to
 * place 18 views in an array. The private constructor casts each slot to its widget type and hands
 * them to the superclass. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear the dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class BadgeDetailBinding extends ActivityBadgeUpdatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slots run from 1 to 17, and
        // slot 0 is kept for the root, which gives the array size of 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.gradient_bg, 2);
        sViewsWithIds.put(R.id.light1, 3);
        sViewsWithIds.put(R.id.light2, 4);
        sViewsWithIds.put(R.id.light3, 5);
        sViewsWithIds.put(R.id.pilow, 6);
        sViewsWithIds.put(R.id.step, 7);
        // Unlike the other entries, this title id is read from another package's R class.
        sViewsWithIds.put(cn.smssdk.R.id.title, 8);
        sViewsWithIds.put(R.id.bg, 9);
        sViewsWithIds.put(R.id.badge, 10);
        sViewsWithIds.put(R.id.main_layout, 11);
        sViewsWithIds.put(R.id.badge_name, 12);
        sViewsWithIds.put(R.id.detail_views, 13);
        sViewsWithIds.put(R.id.badge_require, 14);
        sViewsWithIds.put(R.id.buttons_layout, 15);
        sViewsWithIds.put(R.id.share_button, 16);
        sViewsWithIds.put(R.id.button, 17);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public BadgeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18-slot array is filled from the view tree before the private constructor runs, so
        // the casts there read a completed array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BadgeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the badge
        // view comes from slot 10 and the title from slot 8. The 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.badge.BadgeView) bindings[10]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.dorsara.cn.widget.LessonButton) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dorsara.cn.widget.GradientLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.dorsara.cn.widget.LessonButton) bindings[16]
            , (android.view.View) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            );
        // Slot 0 always holds the root. Its tag is cleared, and setRootTag then ties this binding
        // to the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass, so the binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
