/*
 * Wraps six views of the story_topic_viewholder layout for a list item: a cover image, a Lottie
 * animation, a lock image, the ConstraintLayout main, a TopicProgress and a title. Callers obtain
 * it by inflating the layout, usually into a parent group, or by binding a view already inflated
 * from that layout. Every route passes a binding component to ViewDataBinding, the default one
 * when none is given. ViewDataBinding then creates the binding registered for this layout id,
 * which hands the views to the constructor in a fixed order. No variable can be bound, so item
 * data must be pushed into these views by the caller.
 */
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

public abstract class StoryTopicViewholderBinding extends ViewDataBinding {

    /**
     * Two ImageView fields exist here, imageCover and lockBoy, so code picking one by type alone
     * cannot tell them apart.
     */
    @NonNull
    public final ImageView imageCover;

    /**
     * A LottieAnimationView, so it plays an animation rather than showing a still image.
     */
    @NonNull
    public final LottieAnimationView boy;

    @NonNull
    public final ImageView lockBoy;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TopicProgress progressView;

    @NonNull
    public final YSTextview topicTitle;

    /**
     * The view arguments are matched to fields by position. Reordering them without changing the
     * caller would put the wrong view into a field of the same type, such as swapping imageCover
     * and lockBoy.
     */
    public StoryTopicViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageCover, LottieAnimationView boy, ImageView lockBoy,
            ConstraintLayout main, TopicProgress progressView, YSTextview topicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCover = imageCover;
        this.boy = boy;
        this.lockBoy = lockBoy;
        this.main = main;
        this.progressView = progressView;
        this.topicTitle = topicTitle;
    }

    @NonNull
    public static StoryTopicViewholderBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path, the usual one for a list item where root is the parent list and
        // attachToRoot is false so the item is not added immediately.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StoryTopicViewholderBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload accepting an explicit component for inflating
        // story_topic_viewholder.
        return ViewDataBinding.<StoryTopicViewholderBinding>inflateInternal(inflater, R.layout.story_topic_viewholder, root, attachToRoot, component);
    }
    @NonNull
    public static StoryTopicViewholderBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, through the deprecated overload
        // below.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StoryTopicViewholderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root gets no layout parameters from one, so it should be measured
        // inside a parent before it is shown.
        return ViewDataBinding.<StoryTopicViewholderBinding>inflateInternal(inflater, R.layout.story_topic_viewholder, null, false, component);
    }

    public static StoryTopicViewholderBinding bindDefault(@NonNull View view) {
        // Turns an already inflated view into this binding with the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryTopicViewholderBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The view should come from story_topic_viewholder, since that layout id decides which
        // binding is built before the cast.
        return (StoryTopicViewholderBinding)bind(component, view, R.layout.story_topic_viewholder);
    }

}
