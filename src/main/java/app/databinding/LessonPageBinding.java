/*
 * Wires a lesson page layout into AddCourseBinding. A static table puts eight view ids in slots 1
 * to 8, slot 0 is the root ConstraintLayout, and the constructor passes the views to the parent.
 * setVariable accepts only variable id 6 and routes it to setButtonState. The dirty-flag word is
 * guarded by the object's lock, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonPageBinding extends AddCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay below the count of 9 given to mapBindings and must match the
        // indices the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.header, 2);
        // The title id comes from cn.smssdk.R rather than the app's R, so the view is found only
        // if the layout uses that id.
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.button_layout, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.button_replace, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LessonPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LessonPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read as 1, 6, 5, 7, 2, 8, 4,
        // 3, not in sequence. For example, the LessonButton comes from slot 6 and the HeaderBar
        // from slot 2.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GeneralBackground) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 2 replaces the all-ones start value and leaves one bit set, so
                // hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 2L;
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
        // Any id other than 6 leaves the state unchanged and returns false.
        if (6 == variableId) {
            setButtonState((app.data.state.ButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonState(@Nullable app.data.state.ButtonState ButtonState) {
        // Stores the state only; nothing marks it dirty, and executeBindings applies nothing from
        // it.
        this.buttonState = ButtonState;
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
