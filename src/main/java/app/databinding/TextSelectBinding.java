/*
 * Holds the recycler view of layout_text_select together with a bindable OptionAdapter variable,
 * and provides static factories for the layout. The overloads without a component argument supply
 * DataBindingUtil's default component and end in inflateInternal, which inflates the layout and
 * returns its concrete binding. The bind overloads wrap a view tree that already exists. The
 * adapter is read through getAdapter and written only through setAdapter, whose body lives in the
 * concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.OptionAdapter;

import com.dorsara.cn.R;

public abstract class TextSelectBinding extends ViewDataBinding {
    @Bindable
    public OptionAdapter adapter;
    @NonNull
    public final RecyclerView recyclerView;

    public TextSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of fields the subclass
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Declared abstract, so the concrete binding for layout_text_select provides the body that
     * stores the adapter.
     */
    public abstract void setAdapter(@Nullable OptionAdapter adapter);

    @Nullable
    public OptionAdapter getAdapter() {
        // Returns whatever setAdapter last stored, or null before the first call.
        return adapter;
    }

    @NonNull
    public static TextSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root lends its layout params, and attachToRoot decides whether the view is
        // also added to it. The two-argument overload passes null and false, so its view comes
        // back detached.
        return (TextSelectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_text_select, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (TextSelectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_text_select, null, false, bindingComponent);
    }

    public static TextSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextSelectBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the binding mapper choose the concrete class for a view that was
        // inflated elsewhere.
        return (TextSelectBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.layout_text_select);
    }
}
