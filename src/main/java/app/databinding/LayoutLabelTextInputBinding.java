/*
 * Abstract binding for a label and tag input layout. It holds four views and two click-callback
 * variables, and offers static ways to inflate the layout or bind an existing view. The shorter
 * inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated variants. Those variants pass R.layout.layout_label_text_input to inflateInternal, or
 * cast the result of ViewDataBinding.bind. The callback setters are abstract, so a concrete
 * subclass decides how a change is stored and rebound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

import app.ui.listener.ViewCallbacks;

public abstract class LayoutLabelTextInputBinding extends ViewDataBinding {
    @NonNull
    public final PowerFlowLayout flowLayout;
    @NonNull
    public final LinearLayout labelLayout;
    @NonNull
    public final PowerFlowLayout tagLayout;
    @NonNull
    public final YSTextview textView;
    /**
     * Exposed as a bindable property. The getter below returns this field, so it reflects whatever
     * the concrete setter last stored.
     */
    @Bindable
    public ViewCallbacks.ClickCallback tagCallback;
    @Bindable
    public ViewCallbacks.ClickCallback keyCallback;

    /**
     * Called by a concrete subclass with views it has already located; the references are final
     * and set once.
     */
    public LayoutLabelTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, PowerFlowLayout flowLayout, LinearLayout labelLayout, PowerFlowLayout tagLayout, YSTextview textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.labelLayout = labelLayout;
        this.tagLayout = tagLayout;
        this.textView = textView;
    }
    /**
     * Abstract so that the concrete binding can store the value and schedule its own rebind.
     */
    public abstract void setTagCallback(@Nullable ViewCallbacks.ClickCallback tagCallback);
    @Nullable
    public ViewCallbacks.ClickCallback getTagCallback() {
        return tagCallback;
    }
    public abstract void setKeyCallback(@Nullable ViewCallbacks.ClickCallback keyCallback);
    @Nullable
    public ViewCallbacks.ClickCallback getKeyCallback() {
        return keyCallback;
    }
    @NonNull
    public static LayoutLabelTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a component set globally through DataBindingUtil applies
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLabelTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLabelTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutLabelTextInputBinding>inflateInternal(inflater, R.layout.layout_label_text_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static LayoutLabelTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutLabelTextInputBinding>inflateInternal(inflater, R.layout.layout_label_text_input, null, false, bindingComponent);
    }
    public static LayoutLabelTextInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLabelTextInputBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from layout_label_text_input.
        return (LayoutLabelTextInputBinding)bind(bindingComponent, view, R.layout.layout_label_text_input);
    }
}
