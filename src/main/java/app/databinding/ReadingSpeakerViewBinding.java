/*
 * Holds the single container frame of layout_reading_speaker_view and provides static factories
 * for it. The overloads without a component argument supply DataBindingUtil's default component
 * and end in inflateInternal, which inflates the layout and returns its concrete binding cast to
 * this type. The bind overloads wrap a view tree that already exists. A subclass passes the
 * container once through the constructor, and the final field never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ReadingSpeakerViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public ReadingSpeakerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of fields the subclass
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ReadingSpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadingSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root lends its layout params, and attachToRoot decides whether the view is
        // also added to it. The two-argument overload passes null and false, so its view comes
        // back detached.
        return (ReadingSpeakerViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_reading_speaker_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReadingSpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ReadingSpeakerViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_reading_speaker_view, null, false, bindingComponent);
    }

    public static ReadingSpeakerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadingSpeakerViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the binding mapper choose the concrete class for a view that was
        // inflated elsewhere.
        return (ReadingSpeakerViewBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.layout_reading_speaker_view);
    }
}
