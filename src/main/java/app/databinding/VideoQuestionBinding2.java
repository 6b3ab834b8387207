/*
 * A concrete binding for a layout rooted at a ConstraintLayout with nine views that have ids,
 * including a VideoView and two FrameLayout containers. mapBindings fills ten slots, with the root
 * in slot 0 and the nine ids from sViewsWithIds. The private constructor then passes them to
 * VideoQuestionViewBinding in that class's parameter order. No variables or observable fields are
 * bound, so mDirtyFlags only records whether a requested rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.InputOrLabelCheckButton;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.VideoView;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.lesson.VideoQuestionControlView;
import com.dorsara.cn.widget.lesson.VideoQuestionErrorView;

public class VideoQuestionBinding2 extends VideoQuestionViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot must match the index read in the constructor. video_view is 1 and
        // progress is 9, the highest, which is why the array has 10 slots.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.video_bottom_gradient, 2);
        sViewsWithIds.put(R.id.question_container, 3);
        sViewsWithIds.put(R.id.question_transform_container, 4);
        sViewsWithIds.put(R.id.control_view, 5);
        sViewsWithIds.put(R.id.input_check_button, 6);
        sViewsWithIds.put(R.id.check_button, 7);
        sViewsWithIds.put(R.id.error_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    private long mDirtyFlags = -1;


    public VideoQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: check_button is slot 7 and becomes the first argument as a LessonButton.
        // question_container (3) and question_transform_container (4) are both FrameLayout, so
        // swapping those two indexes would still compile and run, with the containers exchanged.
        super(bindingComponent, root, 0
                , (LessonButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (VideoQuestionControlView) bindings[5]
                , (VideoQuestionErrorView) bindings[8]
                , (InputOrLabelCheckButton) bindings[6]
                , (YSProgressBar) bindings[9]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (GradientLayout) bindings[2]
                , (VideoView) bindings[1]
        );
        // Clears the tag of the superclass's container view; setRootTag then links root to this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Stores nothing and returns true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching any view, since this binding has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
