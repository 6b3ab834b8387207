/*
 * Abstract binding for a reading-mode button layout made of an RCImageView and a FrameLayout, both
 * held as final fields. Every inflate and bind overload targets
 * R.layout.layout_reading_mode_change_button, and the shorter forms fill in DataBindingUtil's
 * default component.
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
import com.dorsara.cn.widget.RCImageView;

public abstract class ReadingModeChangeButtonBinding extends ViewDataBinding {
    @NonNull
    public final RCImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Stores the two views found by the concrete subclass; the local field count is passed through
     * to ViewDataBinding.
     */
    public ReadingModeChangeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, RCImageView imageView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }
    @NonNull
    public static ReadingModeChangeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadingModeChangeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and without attaching it, so the caller places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReadingModeChangeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The explicit type argument makes inflateInternal return this binding type for the layout
        // id.
        return ViewDataBinding.<ReadingModeChangeButtonBinding>inflateInternal(inflater, R.layout.layout_reading_mode_change_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ReadingModeChangeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ReadingModeChangeButtonBinding>inflateInternal(inflater, R.layout.layout_reading_mode_change_button, null, false, bindingComponent);
    }
    public static ReadingModeChangeButtonBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReadingModeChangeButtonBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ReadingModeChangeButtonBinding)bind(bindingComponent, view, R.layout.layout_reading_mode_change_button);
    }
}
