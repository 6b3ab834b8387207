/*
 * Binds an audio answer option by pushing a load state and an option string into a card's
 * background, a text view's colour and that text. Setters store a value, raise a bit in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and writes only the views whose bits were set. The constructor ends
 * with invalidateAll, so the first pass writes every bound view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.LoadState;
import app.theme.RemoteFile;

public class AudioOptionBinding extends KanaFixHeightOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    public AudioOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given, so mapBindings fills all three slots from view tags: slot 0 is the
        // root layout, slot 1 the card, and slot 2 the text view that the superclass receives as
        // optionText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[1];
        this.cardRoot.setTag(null);
        this.optionText.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, because it runs right after the
        // superclass constructor. This call therefore replaces the all-ones value with the single
        // refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full refresh, and both masks in executeBindings include it, so
                // one call rewrites every bound view.
                mDirtyFlags = 0x10L;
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
        // An unknown id falls through and returns false, so the caller learns the value was not
        // taken. Ids 38 and 29 are the same numbers that setSelect and setOption pass to
        // notifyPropertyChanged.
        if (38 == variableId) {
            setSelect((LoadState) variable);
        }
        else if (36 == variableId) {
            setRes((RemoteFile) variable);
        }
        else if (32 == variableId) {
            setPlayer((com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer) variable);
        }
        else if (29 == variableId) {
            setOption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable LoadState Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setRes(@Nullable RemoteFile Res) {
        // Only the reference is stored, here and in setPlayer below: no dirty bit is raised, no
        // rebind is requested, and executeBindings reads neither field.
        this.res = Res;
    }

    @Override
    public void setPlayer(@Nullable com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer Player) {
        this.player = Player;
    }

    @Override
    public void setOption(@Nullable java.lang.String Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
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
            // The flags are copied and zeroed under the same lock the setters use, so a bit raised
            // after this snapshot stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadState select = this.mSelect;
        java.lang.String option = this.mOption;
        // Example: after only setOption the flags are 0x8. Then 0x8 & 0x11 is 0 and the card keeps
        // its style, while 0x8 & 0x18 is nonzero and the text is rewritten. After invalidateAll,
        // 0x10 meets both masks.
        if ((dirtyFlags & 0x11L) != 0) { 
                BindingAdapters.setCardBackgroundForState(this.cardRoot, select);
                BindingAdapters.setTextColorForState(this.optionText, select);
        }
        if ((dirtyFlags & 0x18L) != 0) { 
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, option);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 3 (0x8L): option
        flag 4 (0x10L): null
    flag mapping end*/
}
