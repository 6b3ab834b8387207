/*
 * Binds a lesson finish screen to two variables: a ButtonState for the lesson button and a
 * GrammarOptionAdapter for the list, both applied through BindingAdapters. Each setter stores the
 * value in the parent's field, sets its dirty bit under the lock, announces the change by the id
 * that setVariable uses, and requests a rebind. executeBindings copies and clears the bits in one
 * locked step. It then calls only the adapters whose own bit, or the 0x4 full-rebind bit set by
 * invalidateAll, is present.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import app.data.state.ButtonState;
import app.lesson.adapter3.GrammarOptionAdapter;

public class LessonFinishBinding extends AiFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2, the recycler view and lesson button, are missing here because mapBindings
        // finds them by their binding tags. The constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_guide, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.finish_logo, 5);
        sViewsWithIds.put(R.id.c_title, 6);
        sViewsWithIds.put(R.id.finish_list_title, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LessonFinishBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonFinishBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.view.View) bindings[5]
            , (com.dorsara.cn.util.lessons.LessonFinishListHeaderAnimationView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.lessonButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include. So
                // the first pass applies the button state and the adapter even if neither setter
                // ran.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 6 and 1 return false, so the caller knows the variable is not part of
        // this layout.
        if (6 == variableId) {
            setButtonState((ButtonState) variable);
        }
        else if (1 == variableId) {
            setAdapter((GrammarOptionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonState(@Nullable ButtonState ButtonState) {
        this.buttonState = ButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable GrammarOptionAdapter Adapter) {
        this.adapter = Adapter;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A setter running now sets a new bit, so a
        // value missed here is applied on the next pass.
        ButtonState buttonState = this.buttonState;
        GrammarOptionAdapter adapter = this.adapter;
        // flag bits: 0x1 buttonState, 0x2 adapter, 0x4 full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdapters.setQuestionButtonState(this.lessonButton, buttonState);
        }
        // Example: setAdapter alone leaves 0x2. Since 0x2 & 0x5 is zero, the button is untouched;
        // since 0x2 & 0x6 is nonzero, only the adapter is set. A null adapter is still passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
}
