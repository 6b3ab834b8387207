/*
 * Exposes nine views of the streak_widget_view layout, among them two icons, a date, a subtitle, a
 * week row and a day label, with no bindable variable. Inflating goes through inflateInternal and
 * binding an existing tree through ViewDataBinding.bind. Both use the streak_widget_view layout id
 * and the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class StreakWidgetViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flameIcon;

    @NonNull
    public final GradientLayout background;

    @NonNull
    public final ImageView checkIcon;

    /**
     * This is a TextView, not a layout container, so only TextView methods are available through
     * this field.
     */
    @NonNull
    public final TextView loggoutLayout;

    @NonNull
    public final RCRelativeLayout streakLayout;

    @NonNull
    public final TextView streakDate;

    @NonNull
    public final LinearLayout weekRow;

    @NonNull
    public final TextView dayLabelOne;

    @NonNull
    public final TextView streakSubtitle;

    /**
     * The nine parameters follow the field order one to one. Several share a type (four TextViews,
     * two ImageViews), so a swapped argument still compiles and wires the wrong view.
     */
    public StreakWidgetViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView flameIcon
            , GradientLayout background
            , ImageView checkIcon
            , TextView loggoutLayout
            , RCRelativeLayout streakLayout
            , TextView streakDate
            , LinearLayout weekRow
            , TextView dayLabelOne
            , TextView streakSubtitle
    ) {
        // The superclass is constructed first; every field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.flameIcon = flameIcon;
        this.background = background;
        this.checkIcon = checkIcon;
        this.loggoutLayout = loggoutLayout;
        this.streakLayout = streakLayout;
        this.streakDate = streakDate;
        this.weekRow = weekRow;
        this.dayLabelOne = dayLabelOne;
        this.streakSubtitle = streakSubtitle;
    }

    @NonNull
    public static StreakWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreakWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StreakWidgetViewBinding>inflateInternal(inflater, R.layout.streak_widget_view, root, attachToRoot
                , component);
    }

    @NonNull
    public static StreakWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StreakWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StreakWidgetViewBinding>inflateInternal(inflater, R.layout.streak_widget_view, null, false
                , component);
    }

    public static StreakWidgetViewBinding bind(@NonNull View view) {
        // Attaches to views already inflated from streak_widget_view rather than creating new
        // ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StreakWidgetViewBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (StreakWidgetViewBinding)bind(component, view, R.layout.streak_widget_view);
    }
}
