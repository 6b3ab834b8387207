/*
 * Connects a layout rooted in a FrameLayout to the view fields of its parent binding class, which
 * receives seven mapped views through its constructor. No variables or observed fields are bound,
 * so the dirty flag only records whether the first pass is still due. The constructor calls
 * invalidateAll, which requests a rebind, and executeBindings then just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class AudioCardBinding extends DialogViewRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills; for example
        // audio_button goes to slot 7, which the private constructor casts to NoRippleAudioButton.
        // Slot 0 is the root, found by its layout tag rather than an id.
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
    private final android.widget.FrameLayout mboundView0;

    public AudioCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AudioCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange returns false
        // for everything.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.dorsara.cn.widget.AvatarView) bindings[2]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // initialize components
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x1 is the only flag; it replaces
                // the all-ones value set by the field initializer.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
