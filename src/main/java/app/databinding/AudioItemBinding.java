/*
 * Connects a four-view item layout to two bound values, a text string and a LoadState, and pushes
 * them into the views on rebind. Each of these two setters stores its value, sets its own bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose masks match. setRes and setRepo store their values
 * without marking anything dirty. The invalidateAll bit is part of every mask in executeBindings,
 * so one invalidateAll call refreshes all views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.repository.ResourceConfig;
import app.theme.LoadState;
import app.theme.RemoteFile;

public class AudioItemBinding extends SquareWordAdapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all four slots from the binding tags in the layout, the
     * root included.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * mapBindings walks the root and returns a four-element array; the private constructor then
     * casts each slot to its widget type.
     */
    public AudioItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must fit the view in that slot, and the arguments must follow the superclass
     * parameter order; a wrong type fails with ClassCastException when the item is inflated.
     */
    private AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other uses.
        this.autioplay.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.text.setTag(null);
        // setRootTag links the binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, because 0x10 alone is enough:
                // it is part of both masks in executeBindings, 0x12 and 0x11.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell the variable is not part
        // of this layout; a value of the wrong type fails at the cast.
        if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setSelect((LoadState) variable);
        }
        else if (36 == variableId) {
            setRes((RemoteFile) variable);
        }
        else if (35 == variableId) {
            setRepo((ResourceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is only in the text mask 0x11, so a new string leaves the state-styled views
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable LoadState Select) {
        this.mSelect = Select;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x12, so a new state restyles the button, card and text
            // color without resetting the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setRes(@Nullable RemoteFile Res) {
        // Only stores the value; unlike setContent and setSelect, it sets no dirty bit and
        // requests no rebind.
        this.res = Res;
    }
    @Override
    public void setRepo(@Nullable ResourceConfig Repo) {
        this.repo = Repo;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs while the views
        // are updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.mContent;
        LoadState select = this.mSelect;

        // Example: after only setSelect, the flags are 0x2. Since 0x2 & 0x12 is nonzero, the three
        // state adapters run; since 0x2 & 0x11 is zero, the text is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setAudioButtonForState(this.autioplay, select);
            BindingAdapters.setCardBackgroundForState(this.cardView, select);
            BindingAdapters.setTextColorForState(this.text, select);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for content or invalidateAll; a null content is handed unchanged to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, content);
        }
    }

    /**
     * Always reports no change, because no observable fields are tracked (the local field count
     * passed to super is 0).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): select
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
