/*
 * Holds the image and text views of the cl_culture layout plus a bindable mVm, and offers static
 * ways to inflate that layout or to bind a view tree already inflated from it. The short overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * inflateInternal or ViewDataBinding.bind with the cl_culture layout id. Writing mVm is left to a
 * subclass's setVm.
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

import app.exercise.question.TextMessageVM;

public abstract class CultureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;

    /**
     * This class never assigns it, so getVm returns null until a subclass or other code stores a
     * value.
     */
    @Bindable
    public TextMessageVM mVm;

    @NonNull
    public final YSTextview text;

    public CultureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView image
            , YSTextview text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static CultureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the returned root view is detached and the
        // caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CultureBinding>inflateInternal(inflater, R.layout.cl_culture, root, attachToRoot
                , component);
    }

    @NonNull
    public static CultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root non-null and attachToRoot false, root only supplies layout params; with true,
        // the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CultureBinding>inflateInternal(inflater, R.layout.cl_culture, null, false
                , component);
    }

    public static CultureBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from cl_culture rather than creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CultureBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (CultureBinding)bind(component, view, R.layout.cl_culture);
    }

    public abstract void setVm(@Nullable TextMessageVM vm);

    @Nullable
    public TextMessageVM getVm() {
        return mVm;
    }
}
