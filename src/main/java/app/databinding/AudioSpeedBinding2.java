/*
 * Shows the speed text of an audio-speed wrapper in a row that also holds two image views and a
 * slider. Setting the wrapper, a change in its speed LiveData, and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads the LiveData, moves the observer onto it and writes its value into
 * speedText. The constructor maps the inflated views into a five-slot array, passes four of them
 * to the superclass, and ends with invalidateAll so that the first pass always runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;

public class AudioSpeedBinding2 extends AudioSpeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views found by id are listed; slots 0 and 1 are the root and speedText,
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.turtle, 2);
        sViewsWithIds.put(R.id.rabbit, 3);
        sViewsWithIds.put(R.id.slider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    
    public AudioSpeedBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, and the private constructor reads indexes 0 to 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AudioSpeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the speed LiveData, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        // All bits start dirty, so the first executeBindings reads the wrapper even if
        // setAudioSpeed is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 alone still passes the 0x7 mask in
                // executeBindings, so every binding is redone.
                mDirtyFlags = 0x4L;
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
        // Only variable id 4 is accepted; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setAudioSpeed((app.review.settings.AudioSpeedWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioSpeed(@Nullable app.review.settings.AudioSpeedWrapper AudioSpeed) {
        this.audioSpeed = AudioSpeed;
        synchronized(this) {
            // Bit 0x2 marks the wrapper as replaced, so the next pass registers the observer on
            // the new wrapper's speed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, so every change it
                // reports is routed here.
                return onChangeSpeedData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeedData(androidx.lifecycle.MutableLiveData<java.lang.String> SpeedData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true makes the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means that a change arriving while the views update sets
            // fresh bits and causes another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String speedDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> speedData = null;
        app.review.settings.AudioSpeedWrapper audioSpeed = this.audioSpeed;

        // All three bits lie inside 0x7, so any reason for a rebind re-reads the whole chain; for
        // example, 0x2 from setAudioSpeed gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (audioSpeed != null) {
                    // read AudioSpeed.speed
                    speedData = audioSpeed.getSpeed();
                }
                // This also runs when speedData is null, which drops the observer left from an
                // earlier wrapper.
                updateLiveDataRegistration(0, speedData);


                if (speedData != null) {
                    // read AudioSpeed.speed.getValue()
                    speedDataGet = speedData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null wrapper or an unset LiveData value, speedDataGet stays null and setText
            // receives that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, speedDataGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): AudioSpeed.speed
        flag 1 (0x2L): audioSpeed
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
