/*
 * Binds a lesson list screen to two variables, qvm and adapter. The adapter goes onto the
 * RecyclerView, and the button state LiveData read from qvm drives the lesson button. Each setter
 * stores its value, sets its dirty bit and requests a rebind, and executeBindings redoes only the
 * parts whose bits are set. A change posted to the observed LiveData comes back through
 * onFieldChange as bit 0x1, so the button follows the live value without qvm being set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorsara.cn.R;

public class LessonListBinding4 extends Q6FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.main, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LessonListBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LessonListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed-field slot, which updateLiveDataRegistration uses for
        // the button state LiveData. Slots 1 and 2 are found by their layout tags and slots 3 to 6
        // by id.
        super(bindingComponent, root, 1
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
        this.lessonButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 34 is the variable id of qvm, 1 the one of adapter
        if (34 == variableId) {
            setQvm((app.quiz.viewmodel.PicWordViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((app.lesson.adapter3.PicWordAdapter) variable);
        }
        else {
            // Any other id is refused with false. A value of the wrong type for id 34 or id 1
            // fails its cast with a ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.lesson.adapter3.PicWordAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.PicWordViewModel Qvm) {
        this.qvm = Qvm;
        synchronized(this) {
            // Bit 0x2 alone matches only the 0xb mask in executeBindings, so a new qvm re-reads
            // the button state and leaves the adapter as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonState((androidx.lifecycle.MutableLiveData<app.data.state.ButtonState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonState(androidx.lifecycle.MutableLiveData<app.data.state.ButtonState> ButtonState, int fieldId) {
        // Field id 0 stands for a whole-value change, which is how a LiveData update is reported.
        // Returning true lets the library schedule a rebind; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<app.data.state.ButtonState> qvmButtonState = null;
        app.quiz.viewmodel.PicWordViewModel qvm = this.qvm;
        app.data.state.ButtonState qvmButtonStateValue = null;
        app.lesson.adapter3.PicWordAdapter adapter = this.adapter;

        // 0xb is bits 0x8, 0x2 and 0x1: a full rebind, a new qvm or a new button state value. For
        // example, after only setAdapter, dirtyFlags is 0x4, so 0x4 & 0xb is 0 and this block is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (qvm != null) {
                    // read qvm.buttonState
                    qvmButtonState = qvm.getButtonState();
                }
                // This runs even when qvm is null, so passing null drops the observer on the
                // previous LiveData. The new one is watched only while a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, qvmButtonState);


                if (qvmButtonState != null) {
                    // read qvm.buttonState.value
                    qvmButtonStateValue = qvmButtonState.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setButtonState(this.lessonButton, qvmButtonStateValue);
        }
        // 0xc is the adapter bit plus the full-rebind bit, so only setAdapter or invalidateAll
        // reach this call. A null adapter is passed on as null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qvm.buttonState
        flag 1 (0x2L): qvm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
