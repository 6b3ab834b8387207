/*
 * Holds non-null references to the twelve views of the activity_special_daily_attendance layout
 * and provides static factories that inflate that layout or bind an existing view to it. All
 * factories pass through the DataBinding library, using the default binding component unless one
 * is given, and return this abstract type for a concrete subclass to fill in. The constructor only
 * stores the views it receives; it reads and sets nothing on them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.ShadowText;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract: no variables or bindings are declared here, so callers get an instance only through
 * the inflateView and bindView factories.
 */
public abstract class SpecialDailyAttendanceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final LessonButton lessonButtonLeft;
    @NonNull
    public final LessonButton lessonButtonRight;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ShadowText shadowText;
    @NonNull
    public final YSTextview subtitleText;
    @NonNull
    public final YSTextview titleText;
    @NonNull
    public final LinearLayout contentLayout;

    @SuppressWarnings({"unchecked", "deprecation"})
    public SpecialDailyAttendanceBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ImageView imageIcon,
                                         LessonButton lessonButtonLeft,
                                         LinearLayout bottomLayout,
                                         LottieAnimationView lottieAnimation,
                                         AppCompatImageView actionIcon,
                                         LinearLayout topLayout,
                                         LessonButton lessonButtonRight,
                                         ShadowText shadowText,
                                         View dividerView,
                                         YSTextview titleText,
                                         YSTextview subtitleText,
                                         LinearLayout contentLayout) {
        // Parameters arrive in a different order than the fields are declared, so a caller must
        // pass views in this parameter order or the wrong view lands in each field.
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.lessonButtonLeft = lessonButtonLeft;
        this.bottomLayout = bottomLayout;
        this.lottieAnimation = lottieAnimation;
        this.actionIcon = actionIcon;
        this.topLayout = topLayout;
        this.lessonButtonRight = lessonButtonRight;
        this.shadowText = shadowText;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static SpecialDailyAttendanceBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a view hierarchy.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialDailyAttendanceBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the layout's root layout parameters have no
        // parent to resolve against.
        return ViewDataBinding.<SpecialDailyAttendanceBinding>inflateInternal(inflater, R.layout.activity_special_daily_attendance, null, false, bindingComponent);
    }

    @NonNull
    public static SpecialDailyAttendanceBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Same as the detached form, but lets a parent supply layout parameters and optionally
        // receive the inflated view.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialDailyAttendanceBinding inflateView(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // Both inflating overloads end here, differing only in parent, attach flag and component.
        return ViewDataBinding.<SpecialDailyAttendanceBinding>inflateInternal(inflater, R.layout.activity_special_daily_attendance, root, attachToRoot, bindingComponent);
    }

    public static SpecialDailyAttendanceBinding bindView(@NonNull View view) {
        // Binds to a view already inflated from this layout rather than inflating a new one.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialDailyAttendanceBinding bindView(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding type registered for this layout id.
        return (SpecialDailyAttendanceBinding) ViewDataBinding.bind(bindingComponent, view, com.dorsara.cn.R.layout.activity_special_daily_attendance);
    }

}
