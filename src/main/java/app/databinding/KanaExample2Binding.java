/*
 * Binds the layout_kana_example2 layout and exposes one LinearLayout named container as its only
 * view field. The inflate overloads build the layout, and bind adopts an existing one. All of them
 * hand the same layout id to ViewDataBinding and cast the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class KanaExample2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    /**
     * Stores the container as passed; the superclass keeps the root view that getRoot() returns.
     */
    public KanaExample2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static KanaExample2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KanaExample2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KanaExample2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id must stay the same in every factory, since the cast assumes this layout
        // maps to this class.
        return (KanaExample2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kana_example2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static KanaExample2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (KanaExample2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kana_example2, null, false, bindingComponent);
    }

    public static KanaExample2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KanaExample2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (KanaExample2Binding)bind(bindingComponent, view, R.layout.layout_kana_example2);
    }
}
