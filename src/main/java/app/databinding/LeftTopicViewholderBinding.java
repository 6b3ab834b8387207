/*
 * Holds typed references to four views of the left_topic_viewholder layout: a container, an icon,
 * a progress view and a title. It carries no bindable variable, so it only exposes views. The
 * inflate overloads funnel into inflateInternal and the bind overloads into ViewDataBinding.bind,
 * each with that layout id and the default component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NewTopicIcon;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

public abstract class LeftTopicViewholderBinding extends ViewDataBinding {
    /**
     * All four fields are final and marked non-null; the binding exposes views only and has no
     * variable to push into them.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final NewTopicIcon icon;

    @NonNull
    public final TopicProgress progressView;

    @NonNull
    public final YSTextview topicTitle;

    /**
     * The parameter order differs from the field order. Pass the views by position: icon,
     * progress, container, topicTitle.
     */
    public LeftTopicViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NewTopicIcon icon
            , TopicProgress progressView
            , ConstraintLayout container
            , YSTextview topicTitle
    ) {
        // The superclass is constructed first; each field is then set exactly once from the
        // argument of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.progressView = progressView;
        this.container = container;
        this.topicTitle = topicTitle;
    }

    @NonNull
    public static LeftTopicViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, attachToRoot false and the default component, so the
        // caller attaches the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LeftTopicViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The non-deprecated overloads reach this method with
        // DataBindingUtil.getDefaultComponent() as the component.
        return ViewDataBinding.<LeftTopicViewholderBinding>inflateInternal(inflater, R.layout.left_topic_viewholder, root, attachToRoot
                , component);
    }

    @NonNull
    public static LeftTopicViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LeftTopicViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LeftTopicViewholderBinding>inflateInternal(inflater, R.layout.left_topic_viewholder, null, false
                , component);
    }

    public static LeftTopicViewholderBinding bind(@NonNull View view) {
        // Binds an existing view tree of left_topic_viewholder instead of inflating a new one; the
        // views are found in that tree, not created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LeftTopicViewholderBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (LeftTopicViewholderBinding)bind(component, view, R.layout.left_topic_viewholder);
    }
}
