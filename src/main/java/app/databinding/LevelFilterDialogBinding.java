/*
 * Exposes four views of the dialog_level_filter layout: a close button, a PowerFlowLayout, a
 * content LinearLayout and a root FrameLayout. Static methods either inflate that layout or wrap a
 * view already inflated from it. Both routes end in ViewDataBinding with a binding component, and
 * the default component fills in when the caller passes none. The fields are final and set once in
 * the constructor, and no variable can be bound, so callers use the binding only to reach the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class LevelFilterDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final PowerFlowLayout flowLayout;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final FrameLayout frameRoot;

    /**
     * Arguments are taken in order, and layoutContent and frameRoot have different types, so
     * swapping those two at a call site fails to compile instead of mixing them up.
     */
    public LevelFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonClose, PowerFlowLayout flowLayout, LinearLayout layoutContent,
            FrameLayout frameRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.flowLayout = flowLayout;
        this.layoutContent = layoutContent;
        this.frameRoot = frameRoot;
    }

    @NonNull
    public static LevelFilterDialogBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; attachToRoot decides whether the inflated
        // root is added to root or only given its layout parameters.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LevelFilterDialogBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that accepts an explicit component and forwards it together with the
        // dialog_level_filter layout id.
        return ViewDataBinding.<LevelFilterDialogBinding>inflateInternal(inflater, R.layout.dialog_level_filter, root, attachToRoot, component);
    }
    @NonNull
    public static LevelFilterDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LevelFilterDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no parent-derived
        // layout parameters until the caller adds it somewhere.
        return ViewDataBinding.<LevelFilterDialogBinding>inflateInternal(inflater, R.layout.dialog_level_filter, null, false, component);
    }

    public static LevelFilterDialogBinding bindDefault(@NonNull View view) {
        // Wraps an existing view using the default component, through the deprecated overload
        // below.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LevelFilterDialogBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this binding type, so the view passed in
        // should come from dialog_level_filter.
        return (LevelFilterDialogBinding)bind(component, view, R.layout.dialog_level_filter);
    }

}
