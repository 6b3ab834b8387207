/*
 * Binds a layout holding a lesson button, an intro view, a gradient and a relative layout to a
 * CharacterViewModel, so the button follows the model's buttonState LiveData. setQvm marks the
 * model dirty, onFieldChange marks the LiveData dirty when its value changes, and invalidateAll
 * marks everything; each of these asks for a rebind. executeBindings then takes and clears the
 * flags, moves the LiveData observer to the current model's buttonState and hands its value to
 * BindingAdapters.setQuestionButtonState. mDirtyFlags is shared by all of these and is only
 * changed under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class JaKanjiIntroBinding extends Q38IntroFragmentBinding  {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed because the root
     * frame and the lesson button are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsara.cn.R.id.intro_view, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.gradient, 3);
        sViewsWithIds.put(com.dorsara.cn.R.id.main, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public JaKanjiIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 the lesson button, 2 to 4 come from sViewsWithIds;
        // the size must be one past the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JaKanjiIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the number of observable slots; the single slot, index 0, holds
        // the buttonState LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[1]
            , (com.dorsara.cn.widget.GradientLayout) bindings[3]
            , (com.dorsara.cn.widget.jaKanji.JAKanjiIntroView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the binding tags on the two tagged views now that they are mapped.
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 2 alone passes every mask test in executeBindings
                // (0x4 & 0x7 is non-zero), so older bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id setQvm also reports through notifyPropertyChanged; any other id is refused
        // with false. A non-CharacterViewModel object makes the cast throw ClassCastException.
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.CharacterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.CharacterViewModel Qvm) {
        this.mQvm = Qvm;
        synchronized(this) {
            // Flag 1 makes the next pass read buttonState from the new model and move the observer
            // to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonStateChange((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonStateChange(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> Qvm_buttonState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed; returning true lets the base class request
            // a rebind, while other ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.quiz.viewmodel.CharacterViewModel qvm = this.mQvm;
        androidx.lifecycle.LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.data.state.ButtonState qvmButtonStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read qvm != null
                    boolean qvmJavaLangObjectNotNull = false;
                    // read qvm
                    app.quiz.viewmodel.CharacterViewModel readQvm = (qvm);
                    // read qvm.buttonState
                    qvmButtonState = null;


                    qvmJavaLangObjectNotNull = (readQvm) != (null);
                    if (qvmJavaLangObjectNotNull) {




                        qvmButtonState = readQvm.getButtonState();
                    }
                // Points observable slot 0 at the current LiveData; with no model this passes
                // null, which drops the previous observer.
                updateLiveDataRegistration(0, qvmButtonState);


                // The adapter gets null when there is no model or the LiveData holds no value yet.
                if (qvmButtonState != null) {
                    // read qvm.buttonState.getValue()
                    qvmButtonStateGetValue = qvmButtonState.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            app.databinding.BindingAdapters.setQuestionButtonState(this.lessonButton, qvmButtonStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): null
    flag mapping end*/
}
