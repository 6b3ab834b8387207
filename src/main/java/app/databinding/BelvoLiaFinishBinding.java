/*
 * Binds the views of a lesson-finish screen layout to the fields that LessonListBinding declares.
 * The constructor has mapBindings collect the root and eleven id-tagged views into a 12-slot
 * array. It casts each slot into the superclass constructor in that class's parameter order, then
 * marks the binding dirty. With no variables or binding expressions, a rebind only clears
 * mDirtyFlags, the one piece of state, which is read and written under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class BelvoLiaFinishBinding extends LessonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_gradient, 1);
        sViewsWithIds.put(R.id.topic_icon, 2);
        sViewsWithIds.put(R.id.title_gradient, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.step, 6);
        sViewsWithIds.put(R.id.topic_title, 7);
        sViewsWithIds.put(R.id.topic_summary, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.progess_mask, 10);
        sViewsWithIds.put(R.id.char_lesson_finish_page, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BelvoLiaFinishBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root slot plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BelvoLiaFinishBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (com.dorsara.cn.ui.belvolia.view.CharCoreLessonFinishPage) bindings[11]
            , (com.dorsara.cn.widget.HeaderBar) bindings[4]
            , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.dorsara.cn.widget.GradientLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            );
        // Slot 0 holds the layout root, which this class keeps itself rather than handing it to
        // the superclass. Its tag is cleared so that setRootTag can then tag the root with this
        // binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1, so the next rebind request runs executeBindings.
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
        // Keeps no variables: any id and value is accepted, nothing is stored, and true is
        // returned.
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
            // Clearing to 0 is the whole rebind, and it makes hasPendingBindings report false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction; invalidateAll
     * narrows it to 1 and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
