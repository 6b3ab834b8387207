/*
 * Pushes a MatchState's two LiveData values onto one text view: the Integer state sets the text
 * colour, and the String text sets the text, both through BindingAdapters. setState stores the
 * object and sets bit 0x4, and the LiveData observers registered during a pass set 0x1 or 0x2.
 * executeBindings takes and clears the flags under the lock, then reruns only the adapters whose
 * mask (0xd for colour, 0xe for text) overlaps them. Every flag access is synchronized on this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.widget.MatchingItemView.MatchState;

public class CardStateBinding extends MatchingBigTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CardStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for two view slots, which the private constructor casts to the card and
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData observer slots that executeBindings
        // registers as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so colour and text are applied even if setState is never
        // called; both adapters then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 falls inside both 0xd and 0xe, so the next pass
                // redoes both colour and text.
                mDirtyFlags = 0x8L;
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
        // 39 is the variable id of "state"
        if (39 == variableId) {
            setState((MatchState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable MatchState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new state makes the next pass re-read and
            // re-register both of its LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The ids match the registration slots: 0 is the state LiveData and 1 is the text
                // LiveData.
                return onChangeState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.MutableLiveData<java.lang.Integer> State, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a flag set during the pass
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> stateText = null;
        java.lang.Integer stateGetState = null;
        MatchState state = this.mState;
        java.lang.String stateGetText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a text-only change leaves flags 0x2; 0x2 & 0xd is 0, so this branch is
            // skipped, while 0x2 & 0xe is 2, so only the text is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                if (state != null) {
                    // read state.state
                    stateState = state.getState();
                }
                // Runs even when stateState is null, so slot 0 drops any observer left from a
                // previous state.
                updateLiveDataRegistration(0, stateState);

                if (stateState != null) {
                    // read state.state.getValue()
                    stateGetState = stateState.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (state != null) {
                    // read state.text
                    stateText = state.getText();
                }
                // Same for slot 1: a null state or text clears the old registration, so a replaced
                // state stops driving this view.
                updateLiveDataRegistration(1, stateText);

                if (stateText != null) {
                    // read state.text.getValue()
                    stateGetText = stateText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // stateGetState may be null when the state, its LiveData or its value is absent, and
            // the adapter receives it unchanged.
            BindingAdapters.setMatchStateTextColor(this.textView, stateGetState);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setMatchText(this.textView, stateGetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.state
        flag 1 (0x2L): state.text
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
