/*
 * Turns an inflated ConstraintLayout tree into AudioSpeedBinding3's ten view fields. mapBindings
 * places the root in slot 0 and the ids listed in sViewsWithIds in slots 1 to 10 of an 11-slot
 * array, which the private constructor casts into the superclass. Pending-rebind state lives in
 * mDirtyFlags and is only read or written while holding the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class SpeedControlBinding extends AudioSpeedBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Any nonzero value means work is pending; the constructor's invalidateAll leaves it at 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.arcview, 2);
        sViewsWithIds.put(R.id.ratio_container, 3);
        sViewsWithIds.put(R.id.audio_speed, 4);
        sViewsWithIds.put(R.id.word_layout, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.turtle, 8);
        sViewsWithIds.put(R.id.rabbit, 9);
        sViewsWithIds.put(R.id.slider, 10);
    }

    public SpeedControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, which is 10 for slider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SpeedControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass, not slot order: arcview from slot 2 leads, play_btn
        // from slot 6 is cast as a CardView in fourth place, and slider from slot 10 is eighth.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.ArcView) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (com.dorsara.cn.widget.HeaderBar) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.dorsara.cn.widget.RCRelativeLayout) bindings[3]
                , (com.google.android.material.slider.Slider) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.dorsara.cn.widget.YSTextview) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and drops the value; there are no variables to hold it.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind, since no binding expressions exist.
            mDirtyFlags = 0;
        }
    }
}
