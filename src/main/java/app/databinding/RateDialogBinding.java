/*
 * Binds the dialog_rate layout and exposes eight of its parts: an outer RCRelativeLayout, a
 * constraint container, title and message texts, a confirm button, a cancel text and two Space
 * views. The class has no bindable variables, so callers get a binding and then read or change
 * these views themselves. A binding comes either from bind on an existing view or from an inflate
 * overload, and every path passes R.layout.dialog_rate to a ViewDataBinding helper and casts the
 * result. The fields are final and assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class RateDialogBinding extends ViewDataBinding {

    @NonNull
    public final RCRelativeLayout rootLayout;

    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final YSTextview titleText;

    @NonNull
    public final LessonButton confirmButton;

    /**
     * A Space view, which takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space spacerTop;

    @NonNull
    public final YSTextview messageText;

    @NonNull
    public final YSTextview cancelText;

    @NonNull
    public final Space spacerBottom;

    public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RCRelativeLayout rootLayout, ConstraintLayout dialogContent, YSTextview titleText, LessonButton confirmButton, Space spacerTop, YSTextview messageText, YSTextview cancelText, Space spacerBottom) {
        // The component, root and field count go to the base class before the eight views are
        // stored, in the same order as the parameters.
        super( _bindingComponent,  _root,  _localFieldCount);
        this.rootLayout = rootLayout;
        this.dialogContent = dialogContent;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.spacerTop = spacerTop;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.spacerBottom = spacerBottom;
    }

    public static RateDialogBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view being the root of dialog_rate, since the binding is looked
        // up by that layout id.
        return ((RateDialogBinding)bind( bindingComponent, view, R.layout.dialog_rate));
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload.
        return ((RateDialogBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the dialog layout is added to parent, and the binding still
        // wraps the layout's own root.
        return ((RateDialogBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent gives the inflated root no container layout params.
        return ((RateDialogBinding)ViewDataBinding.inflateInternal( inflater, R.layout.dialog_rate, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((RateDialogBinding)ViewDataBinding.inflateInternal( inflater, R.layout.dialog_rate, parent, attachToParent, bindingComponent));
    }

}
