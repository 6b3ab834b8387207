/*
 * Drives a CardView and an AutoSizeWordLayout from two variables, a selection state and a word
 * view-model, through separate dirty bits. setSelect sets 0x1 and setWordconfig sets 0x2, each
 * followed by a rebind request, and invalidateAll sets 0x20. executeBindings takes and clears the
 * bits under the lock, runs the state adapters when 0x1 or 0x20 is set and the model adapter when
 * 0x2 or 0x20 is set, so a change to one variable does not redo the other's work. The res, repo
 * and player setters only store their values: they set no bit, request no rebind, and nothing here
 * reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WordPlayerBindingImpl extends WordItemBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WordPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the ConstraintLayout at 0, the CardView at 1 and the AutoSizeWordLayout at
        // 2, found without an id table since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WordPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.AutoSizeWordLayout) bindings[2]
            );
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.wordLayout.setTag(null);
        setRootTag(root);
        // Sets only 0x20, which both masks 0x21 and 0x22 include, so the first pass runs all three
        // adapters even if neither variable was set, passing nulls.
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
        // Five ids are accepted and any other returns false; a value whose type does not match the
        // cast for its id throws ClassCastException.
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
    public void setSelect(@Nullable app.theme.LoadState Select) {
        this.select = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 38, the same one setVariable maps to setSelect; the views change later
        // in executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setWordconfig(@Nullable app.japanese.words.WordViewModel Wordconfig) {
        this.wordconfig = Wordconfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setRes(@Nullable app.theme.RemoteFile Res) {
        this.res = Res;
    }
    @Override
    public void setRepo(@Nullable app.data.repository.ResourceConfig Repo) {
        this.repo = Repo;
    }
    @Override
    public void setPlayer(@Nullable com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer Player) {
        this.player = Player;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter racing with this pass
        // sets a new bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.LoadState select = this.select;
        app.japanese.words.WordViewModel wordconfig = this.wordconfig;

        // Example: after setSelect alone the flags are 0x1; 0x1 & 0x21 is 1, so the card
        // background and word state are applied, while 0x1 & 0x22 is 0 and setAutoSizeModel is
        // skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setCardBackgroundForState(this.cardView, select);
            BindingAdapters.setAutoSizeWordState(this.wordLayout, select);
        }
        // Example: setWordconfig alone gives 0x2, which matches 0x22 but not 0x21, so only the
        // model is pushed to wordLayout; on a full invalidate both blocks run, state first, then
        // model.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setAutoSizeModel(this.wordLayout, wordconfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): wordconfig
        flag 5 (0x20L): null
    flag mapping end*/
}
