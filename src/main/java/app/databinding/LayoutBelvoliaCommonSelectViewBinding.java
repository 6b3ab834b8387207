/*
 * Wraps layout_belvolia_common_select_view for inflation and binding, with no bindable variables.
 * There are two entry paths: inflate builds a new view tree, and bind wraps a tree that already
 * exists. Both default the component when none is given and reach ViewDataBinding only through the
 * deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_belvolia_common_select_view. Its only view field is one FrameLayout.
 */
public abstract class LayoutBelvoliaCommonSelectViewBinding extends ViewDataBinding {

    /**
     * 容器
     */
    @NonNull
    public final FrameLayout frameLayout;

    public LayoutBelvoliaCommonSelectViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout frameLayout) {
        // _localFieldCount goes to ViewDataBinding unchanged, and the FrameLayout is stored as
        // given with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static LayoutBelvoliaCommonSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, so the tree is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBelvoliaCommonSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout parameters only. With true, the
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBelvoliaCommonSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBelvoliaCommonSelectViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_belvolia_common_select_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutBelvoliaCommonSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is null and attachToRoot is false, so getRoot() of the result still has to be
        // added to a container by the caller.
        return ViewDataBinding.<LayoutBelvoliaCommonSelectViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_belvolia_common_select_view, null, false, component);
    }

    public static LayoutBelvoliaCommonSelectViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated like the other component-taking overloads. The cast is valid only if the
     * binding produced for this view is of this class.
     */
    @Deprecated
    public static LayoutBelvoliaCommonSelectViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of layout_belvolia_common_select_view.
        return (LayoutBelvoliaCommonSelectViewBinding)bind(component, view, com.dorsara.cn.R.layout.layout_belvolia_common_select_view);
    }
}
