/*
 * Exposes the eight views of activity_premium_advantage_page as public final fields: a header bar,
 * two LinearLayouts, a Lottie animation, a RelativeLayout, a continue LessonButton, a step view
 * and an advantage TextView. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Either
 * way the result is a concrete subclass of this abstract class. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;

public abstract class PremiumAdvantagePageBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final LessonButton continueButton;

    @NonNull
    public final LinearLayout staticLayout;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View step;

    @NonNull
    public final TextView advantageText;

    /**
     * The superclass constructor runs first; then the eight views are stored in parameter order.
     * contentLayout and staticLayout are both LinearLayout, so swapping them compiles but wires
     * the wrong views.
     */
    public PremiumAdvantagePageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderBar headerBar, LinearLayout contentLayout,
        LottieAnimationView animationView, RelativeLayout bottomBar, LessonButton continueButton,
        LinearLayout staticLayout, View step, TextView advantageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.bottomBar = bottomBar;
        this.continueButton = continueButton;
        this.staticLayout = staticLayout;
        this.step = step;
        this.advantageText = advantageText;
    }

    @NonNull
    public static PremiumAdvantagePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component, so the root
        // gets no layout params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PremiumAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root only supplies layout params for
        // the inflated root view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PremiumAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PremiumAdvantagePageBinding>inflateInternal(inflater, R.layout.activity_premium_advantage_page, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PremiumAdvantagePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Hardcodes the same null parent and false attach flag that the one-argument overload
        // relies on.
        return androidx.databinding.ViewDataBinding.<PremiumAdvantagePageBinding>inflateInternal(inflater, R.layout.activity_premium_advantage_page, null, false, component);
    }

    public static PremiumAdvantagePageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumAdvantagePageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_premium_advantage_page layout, since bind
        // resolves the binding class from this id.
        return (PremiumAdvantagePageBinding)bind(component, view, R.layout.activity_premium_advantage_page);
    }
}
