/*
 * Gives typed access to eight views of layout_item_topiced_walkman. These are the root
 * RelativeLayout, two FrameLayouts, an ImageView, an ImageButton, two YSTextviews and an
 * AppCompatImageView. No data is bound here, so callers get an instance from inflate or bind and
 * set content on the fields. Every factory passes this layout id to ViewDataBinding, falling back
 * to the default binding component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.YSTextview;

public abstract class ItemTopicedWalkmanBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView topicIcon;

    @NonNull
    public final ImageButton topicSelect;

    @NonNull
    public final YSTextview titleText;

    @NonNull
    public final YSTextview subtitleText;

    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * leftFrame and rightFrame, and likewise titleText and subtitleText, share a type and are kept
     * apart only by position. Reordering them would compile yet bind the wrong views.
     */
    public ItemTopicedWalkmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, FrameLayout leftFrame, FrameLayout rightFrame,
        ImageView topicIcon, ImageButton topicSelect, YSTextview titleText,
        YSTextview subtitleText, AppCompatImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.topicIcon = topicIcon;
        this.topicSelect = topicSelect;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static ItemTopicedWalkmanBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form resolves to the component overload, with no parent and no
        // attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicedWalkmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Root receives the view only when attachToRoot is true; otherwise it just supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopicedWalkmanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Central inflation step; the overload below fixes the parent to null and attach to false.
        return ViewDataBinding.<ItemTopicedWalkmanBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_item_topiced_walkman, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTopicedWalkmanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemTopicedWalkmanBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_item_topiced_walkman, null, false, component);
    }

    public static ItemTopicedWalkmanBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTopicedWalkmanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of layout_item_topiced_walkman.
        return (ItemTopicedWalkmanBinding)bind(component, view, com.dorsara.cn.R.layout.layout_item_topiced_walkman);
    }
}
