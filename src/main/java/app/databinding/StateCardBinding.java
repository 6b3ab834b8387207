/*
 * Binds a matching card, made of a CardView root and one YSTextview, to a MatchState variable
 * whose state and text are LiveData. Setting the variable marks it dirty and schedules a rebind.
 * executeBindings then reads both LiveData, registers them as local fields 0 and 1, and passes
 * their current values to BindingAdapters for the text color and the text. Later LiveData changes
 * arrive through onFieldChange, which sets only the matching bit, so the next pass repeats just
 * that adapter call.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StateCardBinding extends MatchingTextItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // With no viewIds, the two slots are filled from the binding tags on the card and text
        // views.
        viewIds = null;
    }
    // 0x1: state.state, 0x2: state.text, 0x4: state, 0x8: full rebind
    private long dirtyFlags = -1;
    public StateCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private StateCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two LiveData values that
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.card.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks, 0xd and 0xe, include 0x8, so the first pass runs both adapter calls.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 is the property id of the state variable. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (39 == variableId) {
            setState((app.ui.widget.MatchingItemView.MatchState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.ui.widget.MatchingItemView.MatchState State) {
        this.state = State;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new state object refreshes the color and the text
            // and re-registers both LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. Only then is 0x1 set and true returned, so
     * a rebind is requested.
     */
    private boolean onStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer stateValue = null;
        app.ui.widget.MatchingItemView.MatchState state = this.state;
        app.ui.widget.MatchingItemView.MatchState stateText = this.state;
        java.lang.String textValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stateValueJavaLangIntegerState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> stateTextValueJavaLangStringNullableText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    // read state.state
                    stateValueJavaLangIntegerState = state.getState();
                }
                // Registration runs even when state is null; passing null drops any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, stateValueJavaLangIntegerState);


                // If state or its LiveData is null, stateValue stays null and the adapter receives
                // null.
                if (stateValueJavaLangIntegerState != null) {
                    // read state.state.getValue()
                    stateValue = stateValueJavaLangIntegerState.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (stateText != null) {
                        // read state.text
                        stateTextValueJavaLangStringNullableText = stateText.getText();
                    }
                    updateLiveDataRegistration(1, stateTextValueJavaLangStringNullableText);


                if (stateTextValueJavaLangStringNullableText != null) {
                    // read state.text.getValue()
                    textValue = stateTextValueJavaLangStringNullableText.getValue();
                }
            }
        }
        // Example: a change to state alone leaves 0x1, and 0x1 & 0xe is 0, so only the color
        // adapter runs and the text is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setMatchStateTextColor(this.text, stateValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setMatchText(this.text, textValue);
        }
    }

}
