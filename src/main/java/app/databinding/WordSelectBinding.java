/*
 * Binds a word item's card, container and auto-sizing word layout to a selection state and a word
 * view model held by WordAdapterItemBinding. The setters for these two bound variables store the
 * value, set a dirty bit and request a rebind. executeBindings then takes and clears the bits
 * under a lock and reapplies only the adapters whose inputs changed. The other three variables are
 * stored without a rebind, because no binding reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WordSelectBinding extends WordAdapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: select changed, 0x2: wordconfig changed, 0x20: rebind everything
    private long mDirtyFlags = -1L;

    public WordSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WordSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With sViewsWithIds null, mapBindings fills the three slots without an id table, and the
        // tags on all three views are cleared below.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.AutoSizeWordLayout) bindings[2]
            );
        this.card.setTag(null);
        this.container.setTag(null);
        this.wordLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Unknown ids fall through to the else branch and return false; these constants must match
        // the ones the setters pass to notifyPropertyChanged, 38 for select and 45 for wordconfig.
        if (38 == variableId) {
            setSelect((app.theme.LoadState) variable);
        }
        else if (45 == variableId) {
            setWordconfig((app.japanese.words.WordViewModel) variable);
        }
        else if (36 == variableId) {
            setRes((app.theme.RemoteFile) variable);
        }
        else if (35 == variableId) {
            setRepo((app.data.repository.ResourceConfig) variable);
        }
        else if (32 == variableId) {
            setPlayer((com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a setter running at this point sets its
        // bit again, which causes another pass.
        app.theme.LoadState select = mSelect;
        app.japanese.words.WordViewModel wordconfig = mWordconfig;
        // For example, after only setSelect the flags are 0x1, so 0x1 & 0x21 is nonzero and 0x1 &
        // 0x22 is zero. The card and word state are updated, but the model is not reapplied. After
        // invalidateAll, 0x20 matches both masks, so everything is reapplied.
        long dirtyFlagsAny0 = (dirtyFlags) & (0x21L);
        long dirtyFlagsAny1 = (dirtyFlags) & (0x22L);
        if (dirtyFlagsAny0 != 0) {

                BindingAdapters.setCardBackgroundForState(this.card, select);
                BindingAdapters.setAutoSizeWordState(this.wordLayout, select);
        }
        if (dirtyFlagsAny1 != 0) {

                BindingAdapters.setAutoSizeModel(this.wordLayout, wordconfig);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setSelect(@Nullable app.theme.LoadState Select) {
        // The field is assigned before the bit is set, so the pass this triggers reads the new
        // value.
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setWordconfig(@Nullable app.japanese.words.WordViewModel Wordconfig) {
        this.mWordconfig = Wordconfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind, since executeBindings never reads mRes; the same
     * holds for setRepo and setPlayer.
     */
    @Override
    public void setRes(@Nullable app.theme.RemoteFile res) {
        this.mRes = res;
    }
    @Override
    public void setRepo(@Nullable app.data.repository.ResourceConfig Repo) {
        this.mRepo = Repo;
    }
    @Override
    public void setPlayer(@Nullable com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer Player) {
        this.mPlayer = Player;
    }
}
