/*
 * Binds a playback control panel: a back button, a step view, a progress row with current time,
 * seek bar and total time, and a control row with play, forward, backward, speed and replay
 * controls. mapBindings fills thirteen slots, and every view, including the LinearLayout root in
 * slot 0, is cast and passed to the base class. No values are bound, so the lifecycle methods only
 * maintain mDirtyFlags, which is set on invalidation and cleared when the scheduled rebind runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class VideoControlPanelBinding extends LayoutAudioPlayControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12 in the listed order, and the root takes slot 0, giving the
        // count 13 below. Adding a view means adding an id here and raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_back, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.ll_progress_container, 3);
        sViewsWithIds.put(R.id.tv_current_time, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.tv_total_time, 6);
        sViewsWithIds.put(R.id.rl_control_container, 7);
        sViewsWithIds.put(R.id.iv_play, 8);
        sViewsWithIds.put(R.id.iv_forward, 9);
        sViewsWithIds.put(R.id.iv_backward, 10);
        sViewsWithIds.put(R.id.speed_btn, 11);
        sViewsWithIds.put(R.id.replay, 12);
    }
    /**
     * Holds -1 until invalidateAll sets it to 0x1, and any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public VideoControlPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoControlPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class expects its own parameter order, not slot order. For example, iv_backward
        // is slot 10 yet comes second, and the root from slot 0 comes eighth. Each cast must match
        // the type inflated at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
                , (com.dorsara.cn.widget.YSTextview) bindings[11]
                , (android.view.View) bindings[2]
                , (com.dorsara.cn.widget.YSTextview) bindings[4]
                , (com.dorsara.cn.widget.YSTextview) bindings[6]
                );
        // The inherited controlsContainer field is the root passed from slot 0, and clearing its
        // tag before setRootTag keeps the attached binding intact.
        this.controlsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variables are declared, so every id is accepted without storing anything.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The whole rebind consists of clearing the flag, since the panel binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
