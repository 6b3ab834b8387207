/*
 * Holds the views of the input_or_label_check_button layout as final fields of one abstract
 * binding: an ImageView, a SemiSquareButton, two LessonButtons and a FrameLayout. An instance
 * comes from one of two paths. The inflate overloads build a new view tree. The bind overloads
 * wrap a view tree that already exists. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which are the
 * only methods that call ViewDataBinding's static helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class InputOrLabelCheckButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SemiSquareButton semiSquareButton;

    @NonNull
    public final LessonButton inputCheckButton;

    @NonNull
    public final LessonButton labelCheckButton;

    /**
     * 容器
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Arguments bind to fields by position. inputCheckButton and labelCheckButton share a type, so
     * passing them swapped still compiles but exchanges the two buttons.
     */
    public InputOrLabelCheckButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, SemiSquareButton semiSquareButton, LessonButton inputCheckButton,
            LessonButton labelCheckButton, FrameLayout frameLayout) {
        // ViewDataBinding receives the component, root view and local field count before any field
        // is set, because Java requires super first. The @NonNull marks on the fields are not
        // enforced here, so a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.semiSquareButton = semiSquareButton;
        this.inputCheckButton = inputCheckButton;
        this.labelCheckButton = labelCheckButton;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static InputOrLabelCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to inflate(inflater, component) with the default component. The result
        // therefore has no parent and is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputOrLabelCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same inflation as the four-argument form, with the default component. When root is given
        // but attachToRoot is false, root only supplies layout parameters and the tree is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InputOrLabelCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InputOrLabelCheckButtonBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.input_or_label_check_button, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static InputOrLabelCheckButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With null and false the new tree has no parent, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<InputOrLabelCheckButtonBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.input_or_label_check_button, null, false, component);
    }

    public static InputOrLabelCheckButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputOrLabelCheckButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this class. That holds
        // only when the view is the root of an inflated input_or_label_check_button.
        return (InputOrLabelCheckButtonBinding)bind(component, view, com.dorsara.cn.R.layout.input_or_label_check_button);
    }
}
