/*
 * Wraps a lesson view tree of nineteen slots, made of a header, a help view, a container and three
 * lesson rows. mapBindings fills the array: the root FrameLayout stays in this class as
 * rootLayout, and slots 1 to 18 go to the superclass constructor. Nothing is bound to data, so the
 * dirty flag in mDirtyFlags only records whether a pass is pending, with invalidateAll setting it
 * and executeBindings clearing it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonItemBinding2 extends app.databinding.ChallengeInfo1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The rows use consecutive blocks of five slots in the same order (icon layout, icon,
        // name, state layout, state icon): 4–8, then 9–13 for the ids ending in 1, then 14–18 for
        // those ending in 2. The largest slot, 18, fixes the array size of 19 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.help1, 2);
        sViewsWithIds.put(R.id.lesson_container, 3);
        sViewsWithIds.put(R.id.lesson_icon_layout, 4);
        sViewsWithIds.put(R.id.lesson_icon, 5);
        sViewsWithIds.put(R.id.lesson_name, 6);
        sViewsWithIds.put(R.id.lesson_state_layout, 7);
        sViewsWithIds.put(R.id.state_icon, 8);
        sViewsWithIds.put(R.id.lesson_icon_layout1, 9);
        sViewsWithIds.put(R.id.lesson_icon1, 10);
        sViewsWithIds.put(R.id.lesson_name1, 11);
        sViewsWithIds.put(R.id.lesson_state_layout1, 12);
        sViewsWithIds.put(R.id.state_icon1, 13);
        sViewsWithIds.put(R.id.lesson_icon_layout2, 14);
        sViewsWithIds.put(R.id.lesson_icon2, 15);
        sViewsWithIds.put(R.id.lesson_name2, 16);
        sViewsWithIds.put(R.id.lesson_state_layout2, 17);
        sViewsWithIds.put(R.id.state_icon2, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    public LessonItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 must stay one above the largest slot in sViewsWithIds, or mapBindings will write past
        // the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LessonItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows are passed grouped by kind rather than by slot. The three icons go together as
        // bindings[5], [10] and [15], then the three icon layouts as [4], [9] and [14], and so on.
        // A row's views must keep the same position in every group, and each cast must match the
        // widget type in the layout.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[4]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[9]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[7]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[12]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            );
        // Slot 0 is always the root view, and this class keeps it itself because the superclass
        // constructor takes no root-container parameter.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag that mapBindings read. setRootTag then attaches this binding
        // to root so the library can look it up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the all-ones start value to bit 0 and schedules a pass. Because the constructor ends
     * with this call, a new binding reports a pending pass until executeBindings runs.
     */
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

    /**
     * Keeps no variables; every id and value is accepted and true is returned.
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

    /**
     * Only clears mDirtyFlags under the lock, since no view takes a bound value.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
