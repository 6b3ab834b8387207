/*
 * Binds the review finish layout: eight views are mapped into slots, seven go to
 * ActivityReviewFinishBinding, and the root RelativeLayout is kept here. Two variables, a
 * ButtonState and a ReviewAdapter, arrive through setVariable or their setters. Each setter stores
 * the value, sets its dirty bit and requests a rebind. executeBindings then copies and clears the
 * flags under the lock and pushes only the changed values through BindingAdapters to lessonButton
 * and recyclerList.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonFinishBinding2 extends ActivityReviewFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 3 to 7 are found by view id. Slots 0 to 2 (root, recyclerList, lessonButton) are
        // the views whose tags the constructor clears.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header, 3);
        viewIdToIndex.put(R.id.status_bar_guide, 4);
        viewIdToIndex.put(R.id.lesson_header, 5);
        viewIdToIndex.put(R.id.finish_logo, 6);
        viewIdToIndex.put(cn.smssdk.R.id.title, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout15;

    public LessonFinishBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one more than the highest index, 7, in viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }
    private LessonFinishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorsara.cn.util.lessons.LessonFinishListHeaderAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            );
        // Only the views at slots 0 to 2 have their tags cleared after mapping. The id-mapped
        // views at slots 3 to 7 are left as they are.
        this.lessonButton.setTag(null);
        this.rootLayout15 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout15.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable. It falls inside both masks in executeBindings (0x5 and
                // 0x6), so the first bind applies the button state and the adapter even while both
                // are null.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects the button state and id 1 the adapter. Passing an object of the wrong type
        // for either id throws ClassCastException at the cast.
        if (6 == variableId) {
            setButtonState((app.data.state.ButtonState) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.review.kp.ReviewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonState(@Nullable app.data.state.ButtonState ButtonState) {
        this.mButtonState = ButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAdapter(@Nullable app.review.kp.ReviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setter that runs during this bind
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.state.ButtonState buttonState = mButtonState;
        app.review.kp.ReviewAdapter adapter = mAdapter;

        // Example: after only setButtonState the flags are 0x1. 0x1 & 0x5 is nonzero, so the
        // button updates. 0x1 & 0x6 is zero, so the adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setQuestionButtonState(this.lessonButton, buttonState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setAdapter(this.recyclerList, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
