/*
 * Exposes the seven views of the layout_recongi layout, a PowerFlowLayout plus three Button and
 * three TextView fields, as public final fields for direct use. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.layout_recongi, and the bind overloads reach
 * ViewDataBinding.bind with the same id. As the class is abstract, what these return is a subclass
 * instance that passed its views into the constructor. The component-less overloads use
 * DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class RecognitionBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.dorsara.cn.widget.PowerFlowLayout flow_layout;
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.Button thirdButton;

    /**
     * Assigns the views in argument order; localFieldCount is passed on to ViewDataBinding to size
     * its tracking of observable fields.
     */
    public RecognitionBinding(Object bindingComponent, View root, int localFieldCount
        , com.dorsara.cn.widget.PowerFlowLayout flow_layout
        , android.widget.Button firstButton
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.Button secondButton
        , android.widget.TextView thirdText
        , android.widget.Button thirdButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flow_layout = flow_layout;
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondButton = secondButton;
        this.thirdText = thirdText;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static RecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no LayoutParams from its XML and the
        // caller's addView decides them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's LayoutParams; the root is added to it only when
        // attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Deprecated overload; the component arrives as an Object and is handed to inflateInternal
        // as given.
        return (RecognitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recongi, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static RecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecognitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recongi, null, false, component);
    }

    public static RecognitionBinding bind(@NonNull View view) {
        // view should be the root of an inflated layout_recongi; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecognitionBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecognitionBinding) ViewDataBinding.bind(component, view, R.layout.layout_recongi);
    }

}
