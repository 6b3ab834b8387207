/*
 * Abstract binding for left_topic_group_viewholder that exposes twelve views as public final
 * fields: four AppCompatImageViews, two YSTextviews, a RelativeLayout, an RCRelativeLayout, a
 * FrameLayout, an ImageView, a ConstraintLayout and a plain View. The constructor stores each view
 * passed to it in its field. The static inflate and bind factories resolve the layout id, supply
 * DataBindingUtil's default component when none is given, and cast the created binding to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LeftTopicGroupViewholderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView characterLogo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout groupMain;

    @NonNull
    public final YSTextview groupTitle;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RCRelativeLayout topicCard;

    @NonNull
    public final YSTextview topicProgress;

    /**
     * Parameter order matches the field declaration order. The four AppCompatImageView parameters
     * share a type, as do the two YSTextview ones, so swapping two of them still compiles and
     * binds the wrong view.
     */
    public LeftTopicGroupViewholderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView iconOne, AppCompatImageView characterLogo,
            AppCompatImageView iconThree, AppCompatImageView iconFour, View divider,
            RelativeLayout groupMain, YSTextview groupTitle, FrameLayout frame, ImageView image,
            ConstraintLayout layout, RCRelativeLayout topicCard, YSTextview topicProgress) {
        // The local field count goes to the superclass, which sizes its observer tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.characterLogo = characterLogo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.divider = divider;
        this.groupMain = groupMain;
        this.groupTitle = groupTitle;
        this.frame = frame;
        this.image = image;
        this.layout = layout;
        this.topicCard = topicCard;
        this.topicProgress = topicProgress;
    }

    @NonNull
    public static LeftTopicGroupViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeftTopicGroupViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so every inflate overload ends
        // in ViewDataBinding.inflateInternal with R.layout.left_topic_group_viewholder.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LeftTopicGroupViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id is of
        // another type.
        return (LeftTopicGroupViewholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.left_topic_group_viewholder, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LeftTopicGroupViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LeftTopicGroupViewholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.left_topic_group_viewholder, null, false, bindingComponent);
    }

    public static LeftTopicGroupViewholderBinding bind(@NonNull View view) {
        // The view must be the root of an inflated left_topic_group_viewholder layout so the
        // binding for that layout id can find its views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftTopicGroupViewholderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (LeftTopicGroupViewholderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.left_topic_group_viewholder);
    }
}
