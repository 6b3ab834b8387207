/*
 * Keeps a matching-item card in step with two MatchState variables. state drives the card margins,
 * the auto-size word layout and the main text, while trans drives only the translation text.
 * Setting a variable, or a change in one of three observed LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the
 * lock, re-registers the LiveData it reads and updates only the views whose masks match. The
 * constructor maps the four views, clears their tags and calls invalidateAll, so the first pass
 * updates everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.japanese.words.WordLayout2;
import app.japanese.words.WordViewModel;
import app.ui.widget.MatchingItemView;

import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.YSTextview;

import java.util.List;

/**
 * Supplies the state and trans variables declared by MatchingAnswerItemBinding; mState and mTrans
 * are held there.
 */
public class WordBinding2 extends MatchingAnswerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 model, 2 state text, 4 trans text, 8 state, 16 trans, 32 invalidate all.
    private long mDirtyFlags = -1L;

    public WordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, and the casts below depend on their index: 0 card, 1
        // text, 2 word layout, 3 translation text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, which matches registration ids 0, 1 and 2 in
        // executeBindings. Index 3 is passed before index 2, so transTextView and wordLayout are
        // not in index order.
        super(bindingComponent, root, 3, (CardView)bindings[0], (YSTextview)bindings[1], (YSTextview)bindings[3], (AutoSizeWordLayout)bindings[2]);
        // Clears the tags that mapBindings used to find these views.
        this.cardView.setTag((Object)null);
        this.textView.setTag((Object)null);
        this.transTextView.setTag((Object)null);
        this.wordLayout.setTag((Object)null);
        this.setRootTag(root);
        // Forces a full first pass; without this call the views would keep their layout defaults
        // until some variable changed.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. 32 alone matches every mask (41, 42, 43 and 52), so
            // the other bits would add nothing.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 and 43 are variable ids; this 43 has no link to the mask 43 in executeBindings. Any
        // other id returns false, which tells the caller the variable was not handled.
        if (39 == variableId) {
            this.setState((MatchingItemView.MatchState)variable);
        } else {
            if (43 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setTrans((MatchingItemView.MatchState)variable);
        }

        return variableSet;
    }

    @Override
    public void setState(@Nullable MatchingItemView.MatchState State) {
        // The new state is stored before the bit is set, so the next pass sees it. Bit 8 selects
        // both the model block and the state text block.
        this.mState = State;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setTrans(@Nullable MatchingItemView.MatchState Trans) {
        // Bit 16 falls only in mask 52, so a new trans updates the translation text and nothing
        // else.
        this.mTrans = Trans;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the state model, 1
        // the state text and 2 the trans text. Returning true makes ViewDataBinding request a
        // rebind.
        switch(localFieldId) {
            case 0:
                return this.onWordModelChanged((MutableLiveData)object, fieldId);
            case 1:
                return this.onTextChanged((MutableLiveData)object, fieldId);
            case 2:
                return this.onTransTextChanged((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onWordModelChanged(MutableLiveData<WordLayout2> data, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTextChanged(MutableLiveData<String> data, int fieldId) {
        // Bit 2 matches only masks 42 and 43, so a text change reruns the text block without
        // touching the margins.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onTransTextChanged(MutableLiveData<String> data, int fieldId) {
        // Bit 4 reaches only mask 52, so only transTextView is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock. A change that lands during this pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both variables are read once, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        MatchingItemView.MatchState state = this.mState;
        MatchingItemView.MatchState trans = this.mTrans;
        WordLayout2 wordModel = null;
        List<Integer> wordModelMargins = null;
        WordViewModel wordModelWordVM = null;
        String stateTextValue = null;
        String transTextValue = null;
        // This local holds whichever LiveData each block reads: the state model, then the state
        // text, then the trans text.
        LiveData transText;
        // 43 is the union of 41 and 42, so this outer test skips both inner blocks together. For
        // example, after setTrans alone the flags are 16, 16 & 43 is 0, and both inner blocks are
        // skipped.
        if ((43L & dirtyFlags) != 0L) {
            if ((41L & dirtyFlags) != 0L) {
                transText = null;
                if (state != null) {
                    transText = state.getModel();
                }
                // Called even with null, which drops the observer on the previous state's LiveData
                // so an old item cannot mark this binding dirty.
                this.updateLiveDataRegistration(0, transText);
                if (transText != null) {
                    wordModel = (WordLayout2)transText.getValue();
                }

                // A null state or an unset LiveData leaves the margins and view model null, and
                // those nulls are still passed to the adapters below.
                if (wordModel != null) {
                    wordModelWordVM = wordModel.getWordVM();
                    wordModelMargins = wordModel.getMargins();
                }
            }

            if ((42L & dirtyFlags) != 0L) {
                transText = null;
                if (state != null) {
                    transText = state.getText();
                }
                this.updateLiveDataRegistration(1, transText);
                if (transText != null) {
                    stateTextValue = (String)transText.getValue();
                }
            }
        }

        // 52 is 32 + 16 + 4: a full invalidation, a new trans, or a change in its text.
        if ((52L & dirtyFlags) != 0L) {
            transText = null;
            if (trans != null) {
                transText = trans.getText();
            }
            this.updateLiveDataRegistration(2, transText);
            if (transText != null) {
                transTextValue = (String)transText.getValue();
            }
        }

        // Views are written only after all reads. For example, flags of 1 from a model change pass
        // mask 41 only, so the margins and word layout update while both texts stay as they are.
        if ((41L & dirtyFlags) != 0L) {
            BindingAdapters.setMargins(this.cardView, wordModelMargins);
            BindingAdapters.setAutoSizeModel(this.wordLayout, wordModelWordVM);
        }

        if ((42L & dirtyFlags) != 0L) {
            BindingAdapters.setMatchText(this.textView, stateTextValue);
        }

        if ((52L & dirtyFlags) != 0L) {
            BindingAdapters.setMatchText(this.transTextView, transTextValue);
        }

    }

    static {
        // With no included layouts and no id-only views, mapBindings finds the four views through
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
