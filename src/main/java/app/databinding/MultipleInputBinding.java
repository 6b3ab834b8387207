/*
 * Holds a single typed reference, flowLayout, for the layout_mutiple_input layout and provides
 * static factories for that binding. The inflate overloads create the view tree and the bind
 * overloads wrap one that already exists. The overloads without a bindingComponent forward to the
 * deprecated ones with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MultipleInputBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsara.cn.widget.PowerFlowLayout flowLayout;

    public MultipleInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorsara.cn.widget.PowerFlowLayout flowLayout
    ) {
        // _localFieldCount is passed straight to ViewDataBinding; this class adds only the final
        // flowLayout field.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
    }

    @NonNull
    public static MultipleInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultipleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false inflates a detached view, so layout params on the XML root are
        // not applied.
        return (MultipleInputBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_mutiple_input, null, false, bindingComponent);
    }

    @NonNull
    public static MultipleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultipleInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is also added to root.
        return (MultipleInputBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_mutiple_input, root, attachToRoot, bindingComponent);
    }

    public static MultipleInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultipleInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The returned binding is of this type only if view was inflated from
        // layout_mutiple_input.
        return (MultipleInputBinding) ViewDataBinding.bind(bindingComponent, view, com.dorsara.cn.R.layout.layout_mutiple_input);
    }
}
