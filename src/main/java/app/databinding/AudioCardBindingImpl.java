/*
 * Binds the eight-slot audio card layout to view fields held by its base binding, with no
 * variables or expressions, so its only state is a dirty flag. The public constructor maps the
 * view tree into an array. The private constructor casts each slot into the base fields, keeps the
 * root itself and calls invalidateAll, which schedules a rebind. executeBindings then only clears
 * the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class AudioCardBindingImpl extends DialogViewLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps a layout view to its slot in the bindings array. Slot 0 belongs to the
        // root, so the ids take slots 1 to 7 and mapBindings is given a size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.audio_card, 5);
        sViewsWithIds.put(R.id.audio_bg, 6);
        sViewsWithIds.put(R.id.audio_button, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, which stays
     * non-zero until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AudioCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AudioCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered. The casts follow the base constructor's
        // parameter order, not slot order, and a cast that does not match the real view type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (com.dorsara.cn.widget.GradientLayout) bindings[6]
                , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.dorsara.cn.widget.AvatarView) bindings[2]
                , (com.dorsara.cn.widget.RCRelativeLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // The root FrameLayout at slot 0 is kept here because the base constructor receives no
        // parameter for it.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once it has been captured; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses. hasPendingBindings reports true from here
            // until executeBindings resets the flag to 0.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
