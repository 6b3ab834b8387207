/*
 * Gives typed access to three views and builds instances either by inflating the layout or by
 * binding a view already inflated from it. Each overload without a component forwards to a
 * deprecated overload using DataBindingUtil's default component. That overload calls
 * inflateInternal or bind with the layout_ys_checkbox id. The class is abstract, so the returned
 * objects are subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the frame, checkIcon and label of layout_ys_checkbox.
 */
public abstract class YsCheckboxBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton checkIcon;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview label;

    /**
     * Argument order is frame, checkIcon, label, which differs from the field declaration order.
     */
    public YsCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout frame, android.widget.ImageButton checkIcon,
        com.dorsara.cn.widget.YSTextview label) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields before the
        // three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.checkIcon = checkIcon;
        this.label = label;
    }

    @NonNull
    public static YsCheckboxBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YsCheckboxBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<YsCheckboxBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ys_checkbox, root, attachToRoot, component);
    }
    @NonNull
    public static YsCheckboxBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static YsCheckboxBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller must place the returned root
        // view.
        return ViewDataBinding.<YsCheckboxBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ys_checkbox, null, false, component);
    }
    public static YsCheckboxBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YsCheckboxBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast narrows the plain ViewDataBinding that bind returns for the layout_ys_checkbox
        // id.
        return (YsCheckboxBinding)bind(component, view, com.dorsara.cn.R.layout.layout_ys_checkbox);
    }

}
