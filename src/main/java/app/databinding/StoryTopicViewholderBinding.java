package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

/**
 * Exposes the views of story_topic_viewholder as final fields, set once in the constructor. A
 * subclass supplies the binding logic.
 */
public abstract class StoryTopicViewholderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TopicProgress topicProgress;

    @NonNull
    public final YSTextview textTopic;

    /**
     * The view arguments are matched to fields by position. Reordering them without changing the
     * caller would put the wrong view into a field of the same type, such as swapping imageCover
     * and imageIcon.
     */
    public StoryTopicViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageCover, LottieAnimationView animationView, ImageView imageIcon,
            ConstraintLayout layoutRoot, TopicProgress topicProgress, YSTextview textTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.animationView = animationView;
        this.imageIcon = imageIcon;
        this.layoutRoot = layoutRoot;
        this.topicProgress = topicProgress;
        this.textTopic = textTopic;
    }

    @NonNull
    public static StoryTopicViewholderBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. When false, root only
        // supplies layout params, which suits views handed to a RecyclerView adapter.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StoryTopicViewholderBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StoryTopicViewholderBinding>inflateInternal(inflater, R.layout.story_topic_viewholder, root, attachToRoot, component);
    }
    @NonNull
    public static StoryTopicViewholderBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StoryTopicViewholderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are dropped.
        return ViewDataBinding.<StoryTopicViewholderBinding>inflateInternal(inflater, R.layout.story_topic_viewholder, null, false, component);
    }

    public static StoryTopicViewholderBinding bindDefault(@NonNull View view) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryTopicViewholderBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a story_topic_viewholder inflation for this cast to
        // succeed.
        return (StoryTopicViewholderBinding)bind(component, view, R.layout.story_topic_viewholder);
    }

}
