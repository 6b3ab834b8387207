/*
 * Wraps the layout_author_name layout, whose only field is the nameText TextView. Callers either
 * inflate a new tree or bind an existing one through the static factories. These pass this layout
 * id to ViewDataBinding, with the default binding component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthorNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    /**
     * Stores the single view reference after the base class has recorded the root and component.
     */
    public AuthorNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    @NonNull
    public static AuthorNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Dispatches to the component overload, so the result has no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthorNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthorNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, with the same layout id.
        return ViewDataBinding.<AuthorNameBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_author_name, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthorNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AuthorNameBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_author_name, null, false, component);
    }

    public static AuthorNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthorNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree came from layout_author_name.
        return (AuthorNameBinding)bind(component, view, com.dorsara.cn.R.layout.layout_author_name);
    }
}
