/*
 * Turns an inflated tree rooted at a FrameLayout into DailyAttendanceBinding's typed view fields.
 * mapBindings gathers the views listed in sViewsWithIds into a 19-slot array, and the private
 * constructor casts those slots into the superclass and keeps slot 0 as the root. There are no
 * variables or observed fields. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class CompletionBinding extends DailyAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout root;

    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which narrows it to
     * 1, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the ids fill slots 1 to 18. The title entry uses an id
        // from cn.smssdk.R, which mapBindings matches by value like any other.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.bg_layout, 2);
        sViewsWithIds.put(R.id.bg_1, 3);
        sViewsWithIds.put(R.id.bg_2, 4);
        sViewsWithIds.put(R.id.bg_3, 5);
        sViewsWithIds.put(R.id.fire_works, 6);
        sViewsWithIds.put(R.id.step2, 7);
        sViewsWithIds.put(R.id.animation_view, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.step, 10);
        sViewsWithIds.put(cn.smssdk.R.id.title, 11);
        sViewsWithIds.put(R.id.sub_title, 12);
        sViewsWithIds.put(R.id.continue_days, 13);
        sViewsWithIds.put(R.id.streak_title, 14);
        sViewsWithIds.put(R.id.total_days, 15);
        sViewsWithIds.put(R.id.streak_total_title, 16);
        sViewsWithIds.put(R.id.share_button, 17);
        sViewsWithIds.put(R.id.button, 18);
    }

    public CompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 ids above; the array must be one longer than the highest
        // slot or storing slot 18 would overrun it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CompletionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's parameter order, not slot order; for example,
        // the first view is animation_view from slot 8. localFieldCount is 0 since nothing is
        // observed.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (com.dorsara.cn.widget.LessonButton) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (com.dorsara.cn.widget.YSTextview) bindings[13]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (com.dorsara.cn.widget.LessonButton) bindings[17]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
                , (com.dorsara.cn.widget.YSTextview) bindings[14]
                , (com.dorsara.cn.widget.YSTextview) bindings[16]
                , (com.dorsara.cn.widget.YSTextview) bindings[12]
                , (com.dorsara.cn.widget.YSTextview) bindings[11]
                , (com.dorsara.cn.widget.YSTextview) bindings[15]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // root here is the parameter, which shadows the field. With the plain tag cleared,
        // setRootTag links this binding to that view so it can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Accepts any id and ignores the value, reporting it as set because the binding has no
     * variables.
     */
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
        // No expressions exist to evaluate, so a rebind only zeroes the flags, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
