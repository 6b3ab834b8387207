/*
 * Abstract binding for a countdown layout that keeps final references to a gradient container, an
 * image, a text view and a linear layout. Static inflate and bind overloads all resolve to
 * R.layout.layout_mission_countdown_view. The shorter overloads supply DataBindingUtil's default
 * component and forward to the deprecated variants that take it explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class MissionCountdownBinding extends ViewDataBinding {
    @NonNull
    public final GradientLayout gradientLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final YSTextview textView;
    @NonNull
    public final LinearLayout layout;

    /**
     * The subclass passes in the views it found; they are stored once and never reassigned.
     */
    public MissionCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount, GradientLayout gradientLayout, AppCompatImageView imageView, YSTextview textView, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientLayout = gradientLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.layout = layout;
    }
    @NonNull
    public static MissionCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, so with attachToRoot true the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MissionCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root comes back detached and without
        // parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MissionCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The explicit type argument makes inflateInternal's result come back typed as this
        // binding for the countdown layout.
        return ViewDataBinding.<MissionCountdownBinding>inflateInternal(inflater, R.layout.layout_mission_countdown_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static MissionCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<MissionCountdownBinding>inflateInternal(inflater, R.layout.layout_mission_countdown_view, null, false, bindingComponent);
    }
    public static MissionCountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MissionCountdownBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts the library's result to this type, which holds only when the view comes from the
        // countdown layout.
        return (MissionCountdownBinding)bind(bindingComponent, view, R.layout.layout_mission_countdown_view);
    }
}
