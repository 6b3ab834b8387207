/*
 * Concrete TalrariaFinishBinding that maps seven views from the inflated tree and holds two
 * variables, a ButtonState and a KanaAdapter, which it pushes into views through BindingAdapters.
 * Each setter stores its value, sets a dirty bit, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and runs only the adapters whose
 * bits are set, while invalidateAll sets the bit that makes both run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.lesson.kana.KanaAdapter;

public class LessonFinishBinding4 extends TalrariaFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public LessonFinishBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root, indexes 1 and 2 are views whose binding tags are cleared in the
        // constructor, and indexes 3 to 6 come from the ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LessonFinishBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LessonButton) bindings[2], (YSTextview) bindings[5], (YSTextview) bindings[6], (RecyclerView) bindings[1], (Guideline) bindings[3], (AppCompatImageView) bindings[4]);
        this.dirtyFlags = -1;
        // continueButton and kanaList are parent fields filled in by super, so their binding tags
        // can only be cleared after it returns.
        this.continueButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.kanaList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter that runs
            // while the adapters execute sets fresh bits and schedules its own pass rather than
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonState buttonState = this.mButtonState;
        KanaAdapter adapter = this.mAdapter;
        // flag bits: 1 = buttonState, 2 = adapter, 4 = invalidate all
        long dirtyFlagsOrSet = dirtyFlags & 6;
        // For example, after setButtonState alone the flags are 1, so 1 & 5 updates the button and
        // 1 & 6 skips the adapter. After invalidateAll the flags are 4, and both masks match.
        long dirtyFlagsOrSet2 = dirtyFlags & 5;
        if (dirtyFlagsOrSet2 != 0) {
            BindingAdapters.setQuestionButtonState(this.continueButton, buttonState);
        }
        if (dirtyFlagsOrSet != 0) {
            BindingAdapters.setAdapter(this.kanaList, adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 1 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setButtonState((ButtonState) variable);
        } else if (1 == variableId) {
            setAdapter((KanaAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setButtonState(@Nullable ButtonState buttonState) {
        this.mButtonState = buttonState;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable KanaAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_guide, 3);
        sViewsWithIds.put(R.id.zenigame, 4);
        sViewsWithIds.put(R.id.c_title, 5);
        sViewsWithIds.put(R.id.finish_list_title, 6);
    }
}
