/*
 * Binds the cl_text layout, which exposes no views as fields here and only one bindable variable,
 * a TextDelayItem. A caller gets a binding through bind or an inflate overload, each ending in a
 * ViewDataBinding helper given R.layout.cl_text. The caller then supplies the item through the
 * abstract setVm that a concrete subclass implements, and reads it back through getVm.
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

import com.dorsara.cn.R;

import app.exercise.question.TextDelayItem;

public abstract class TextBinding2 extends ViewDataBinding {

    @Bindable
    public TextDelayItem mVm;

    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the three base arguments are taken, because no view references are kept.
        super( _bindingComponent,  _root,  _localFieldCount);
    }

    /**
     * How the item reaches the views is left to the concrete subclass. Null is allowed.
     */
    public abstract void setVm(@Nullable TextDelayItem vm);

    @Nullable
    public TextDelayItem getVm() {
        // Returns the field directly, so the result is null before an item is assigned.
        return mVm;
    }

    public static TextBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of cl_text, since the binding is looked up by that id and
        // cast.
        return ((TextBinding2)bind( bindingComponent, view, R.layout.cl_text));
    }

    @NonNull
    public static TextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return ((TextBinding2)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static TextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated layout is added to parent.
        return ((TextBinding2)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static TextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((TextBinding2)ViewDataBinding.inflateInternal( inflater, R.layout.cl_text, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static TextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((TextBinding2)ViewDataBinding.inflateInternal( inflater, R.layout.cl_text, parent, attachToParent, bindingComponent));
    }

}
