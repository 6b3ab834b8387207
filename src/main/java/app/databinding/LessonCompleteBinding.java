/*
 * Fills the view fields that SpecialDailyAttendanceBinding declares for a lesson-complete screen
 * whose root is a FrameLayout. mapBindings gathers the root and twelve id-tagged views into a
 * 13-slot array. The private constructor casts each slot and passes it up in the superclass's
 * parameter order. With no variables or binding expressions, rebinding only clears mDirtyFlags,
 * the single state that invalidateAll, hasPendingBindings and executeBindings share under the
 * instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonCompleteBinding extends SpecialDailyAttendanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array, with 0 kept for the root. For example,
        // R.id.button maps to slot 12 and becomes the LessonButton passed second to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.fire_works, 3);
        sViewsWithIds.put(R.id.total_layout, 4);
        sViewsWithIds.put(R.id.step, 5);
        sViewsWithIds.put(R.id.icon_view, 6);
        // This id is read from the cn.smssdk R class, while every other id here comes from the
        // app's R.
        sViewsWithIds.put(cn.smssdk.R.id.title, 7);
        sViewsWithIds.put(R.id.special_day, 8);
        sViewsWithIds.put(R.id.sub_title, 9);
        sViewsWithIds.put(R.id.buttons_layout, 10);
        sViewsWithIds.put(R.id.share_button, 11);
        sViewsWithIds.put(R.id.button, 12);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LessonCompleteBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root slot plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LessonCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[11]
            , (com.dorsara.cn.widget.ShadowText) bindings[8]
            , (android.view.View) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The FrameLayout root stays in this class. Its tag is cleared, and setRootTag then tags
        // the root with this binding.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 is enough for executeBindings to run on the
                // next rebind.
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
        // No variables are kept: every id is accepted without storing the value.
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
    /**
     * All bits set makes hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
