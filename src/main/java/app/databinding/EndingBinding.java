/*
 * Binds the cl_ending layout, holding an icon view and a label text view along with one bindable
 * view model of type CoverTitleMessageVM. A binding is obtained through bind on an existing view
 * or through an inflate overload, and each route ends in a ViewDataBinding helper given
 * R.layout.cl_ending. The model is set through the abstract setVm that a concrete subclass
 * implements, while getVm only reads the public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

import app.exercise.question.CoverTitleMessageVM;

public abstract class EndingBinding extends ViewDataBinding {

    @Bindable
    public CoverTitleMessageVM mVm;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final YSTextview labelText;

    public EndingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, YSTextview labelText) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * Left to the concrete subclass, which decides how the new model reaches the views. Null is
     * accepted.
     */
    public abstract void setVm(@Nullable CoverTitleMessageVM vm);

    @Nullable
    public CoverTitleMessageVM getVm() {
        // Gives back the field directly, so the result is null until a model has been assigned.
        return mVm;
    }

    public static EndingBinding bind(@NonNull View view) {
        // Falls through to the component overload with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding by R.layout.cl_ending and casts it, so the view should be that
        // layout's root.
        return ((EndingBinding)bind( bindingComponent, view, R.layout.cl_ending));
    }

    @NonNull
    public static EndingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the work is done by the component overload below.
        return ((EndingBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static EndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ((EndingBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((EndingBinding)ViewDataBinding.inflateInternal( inflater, R.layout.cl_ending, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static EndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the inflated root is added to parent, and the binding still
        // refers to the root of cl_ending.
        return ((EndingBinding)ViewDataBinding.inflateInternal( inflater, R.layout.cl_ending, parent, attachToParent, bindingComponent));
    }

}
