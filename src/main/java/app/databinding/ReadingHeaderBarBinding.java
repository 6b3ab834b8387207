/*
 * Holds the views of the reading header bar layout: three ImageButtons inside a LinearLayout
 * container. It gives static ways to create the binding. The inflateLayout overloads create a new
 * view tree, and the bind overloads wrap an existing view. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated variants. Each variant names the
 * layout_reading_header_bar resource and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * No variables or dirty flags are declared here, so a concrete subclass supplies executeBindings
 * and the other binding hooks.
 */
public abstract class ReadingHeaderBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final LinearLayout container;

    /**
     * The argument order must match the calls made by a subclass constructor, with the three
     * buttons first and the container last.
     */
    public ReadingHeaderBarBinding(Object _bindingComponent, View root, int localFieldCount, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, LinearLayout container) {
        super(_bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.container = container;
    }

    @NonNull
    public static ReadingHeaderBarBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingHeaderBarBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passing a null parent with attachToRoot false gives a detached tree that the caller adds
        // to a parent itself.
        return (ReadingHeaderBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reading_header_bar, (ViewGroup)null, false, _bindingComponent);
    }

    @NonNull
    public static ReadingHeaderBarBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingHeaderBarBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If root is given and attachToRoot is false, root only supplies layout parameters; with
        // true the new tree is added to it.
        return (ReadingHeaderBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reading_header_bar, root, attachToRoot, _bindingComponent);
    }

    public static ReadingHeaderBarBinding bind(@NonNull View view) {
        // Goes through the default-component overload, so callers without a component get the same
        // result as the deprecated form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadingHeaderBarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must have been inflated from this layout, because the returned binding is cast
        // to ReadingHeaderBarBinding.
        return (ReadingHeaderBarBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_reading_header_bar);
    }
}
