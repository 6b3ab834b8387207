/*
 * Binds the dialog_category_filter layout and holds references to its ImageButton,
 * PowerFlowLayout, LinearLayout and FrameLayout. It declares no bindable variables, so callers
 * inflate or bind it and then use the four views directly. Each entry point without a component
 * supplies the default binding component and calls a deprecated overload. That overload passes
 * R.layout.dialog_category_filter to the base class and casts the result.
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

public abstract class DialogCategoryFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton filterButton;

    @NonNull
    public final PowerFlowLayout flowLayout;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final FrameLayout frameLayout;

    public DialogCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton filterButton, PowerFlowLayout flowLayout, LinearLayout containerLayout,
            FrameLayout frameLayout) {
        // All four fields are final and set only here, so each reference stays fixed for the life
        // of the binding. The constructor looks nothing up and stores exactly the arguments it
        // gets.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.flowLayout = flowLayout;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
    }

    public static DialogCategoryFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCategoryFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCategoryFilterBinding) bind(component, view, R.layout.dialog_category_filter);
    }

    @NonNull
    public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot are passed on unchanged. When root is given and
        // attachToRoot is false, root only supplies LayoutParams, and the inflated view stays
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogCategoryFilterBinding) inflateInternal(inflater, R.layout.dialog_category_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent here, so LayoutInflater does not turn the root's layout_ attributes
        // into LayoutParams. The caller must add the returned root to a parent itself.
        return (DialogCategoryFilterBinding) inflateInternal(inflater, R.layout.dialog_category_filter, null, false, component);
    }
}
