/*
 * Holds the twelve views of the topiced_kp_topic_item layout, including two AppCompatImageViews,
 * an ImageView, a title, a select button, a divider and several nested containers. It provides the
 * usual ways to get the binding from an existing view or by inflating the layout. Each factory
 * without a component argument supplies DataBindingUtil's default component and defers to the
 * deprecated With form. The binding declares no variables, so callers fill the views directly
 * through these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class TopicedKpTopicItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView vipIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ConstraintLayout bgLayout;

    @NonNull
    public final ImageButton topicSelect;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView topicIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RCRelativeLayout topicExpand;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YSTextview topicTitle;

    /**
     * Arguments are matched to fields by position, not by the order the fields are declared. There
     * are two AppCompatImageView and two ConstraintLayout parameters, so swapping either pair
     * still compiles but puts topicIcon and badgeView, or rootView and constraintContainer, on the
     * wrong views.
     */
    public TopicedKpTopicItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, View view2, RelativeLayout relativeLayout, LinearLayout linearLayout, FrameLayout frameLayout, RCRelativeLayout topicExpand, ImageView topicIcon, ConstraintLayout constraintLayout2, ImageButton topicSelect, YSTextview topicTitle, AppCompatImageView vipIcon) {
        super(obj, view, i);
        // The first AppCompatImageView argument is stored in topicIcon, while the ImageView
        // parameter named topicIcon is stored in iconView; vipIcon, the last argument, is the
        // other AppCompatImageView.
        this.topicIcon = appCompatImageView;
        // The first ConstraintLayout argument becomes rootView and the second, constraintLayout2,
        // becomes bgLayout; passing them the other way round still compiles.
        this.rootView = constraintLayout;
        // The divider slot accepts any View, so any of the other view arguments would also fit
        // here without a compile error.
        this.divider = view2;
        this.container = relativeLayout;
        this.infoLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.topicExpand = topicExpand;
        this.iconView = topicIcon;
        this.bgLayout = constraintLayout2;
        this.topicSelect = topicSelect;
        this.topicTitle = topicTitle;
        this.vipIcon = vipIcon;
    }

    public static TopicedKpTopicItemBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicedKpTopicItemBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // Fails with ClassCastException when the view's layout maps to a binding other than
        // TopicedKpTopicItemBinding.
        return (TopicedKpTopicItemBinding) ViewDataBinding.bind(obj, view, R.layout.topiced_kp_topic_item);
    }

    @NonNull
    public static TopicedKpTopicItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicedKpTopicItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing a parent with z false gives the root layout parameters from that parent without
        // adding it, which suits a container that attaches its own children.
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicedKpTopicItemBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (TopicedKpTopicItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topiced_kp_topic_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static TopicedKpTopicItemBinding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, LayoutInflater drops the root's layout_ attributes.
        return (TopicedKpTopicItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.topiced_kp_topic_item, null, false, obj);
    }
}
