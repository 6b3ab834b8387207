package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.TopicIconBgClip;
import com.dorsara.cn.widget.TopicIconShader;

/**
 * Exposes the three views of the layout_topic_new_icon layout, a TopicIconBgClip, a
 * TopicIconShader and an ImageView, as public final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_topic_new_icon, and each bind overload ends
 * in ViewDataBinding.bind with that id. The class is abstract, so each returned object is a
 * subclass instance that passed the three views to the constructor.
 */
public abstract class TopicNewIconBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TopicIconBgClip bgClipIcon;
    @NonNull
    public final TopicIconShader topic;
    @NonNull
    public final ImageView topicIcon;

    /**
     * Stores the views in argument order; localFieldCount goes to ViewDataBinding to size its
     * observable-field tracking.
     */
    public TopicNewIconBinding(Object bindingComponent, View root, int localFieldCount
        , TopicIconBgClip bgClipIcon
        , TopicIconShader topic
        , ImageView topicIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgClipIcon = bgClipIcon;
        this.topic = topic;
        this.topicIcon = topicIcon;
    }

    @NonNull
    public static TopicNewIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no LayoutParams until the
        // caller adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicNewIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root; it is attached only when attachToParent is
        // true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicNewIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (TopicNewIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_topic_new_icon, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static TopicNewIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TopicNewIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_topic_new_icon, null, false, component);
    }

    public static TopicNewIconBinding bind(@NonNull View view) {
        // view should be the root of an inflated layout_topic_new_icon; the default component is
        // used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicNewIconBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopicNewIconBinding) ViewDataBinding.bind(component, view, R.layout.layout_topic_new_icon);
    }

}
