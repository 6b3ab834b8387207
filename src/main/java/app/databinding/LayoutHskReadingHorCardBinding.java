/*
 * Holds the ten views of the layout_hsk_reading_hor_card layout: images, labels, a progress icon
 * and text, a title, a divider and the ConstraintLayout that contains them. It has no bindable
 * variables, so every change to the card goes through these fields. Instances come from the
 * inflate overloads or from bind on an existing root. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.ui.story.HSKProgressIcon;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.StateLabelText;

public abstract class LayoutHskReadingHorCardBinding extends ViewDataBinding {

    @NonNull
    public final RCImageView chapterLabel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StateLabelText labelCard;

    /**
     * newReleaseTag and vipIcon are separate ImageViews. This class never changes their visibility
     * on its own.
     */
    @NonNull
    public final ImageView newReleaseTag;

    @NonNull
    public final HSKProgressIcon progressIcon;

    @NonNull
    public final StateLabelText progressText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RCImageView thumb;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView vipIcon;

    public LayoutHskReadingHorCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RCImageView chapterLabel, ConstraintLayout rootLayout,
            StateLabelText labelCard, ImageView newReleaseTag, HSKProgressIcon progressIcon,
            StateLabelText progressText, View divider, RCImageView thumb, TextView titleText,
            ImageView vipIcon) {
        // Arguments are stored by position. chapterLabel and thumb are both RCImageView, labelCard
        // and progressText are both StateLabelText, and newReleaseTag and vipIcon are both
        // ImageView. Swapping either member of a pair therefore still compiles but exchanges the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterLabel = chapterLabel;
        this.rootLayout = rootLayout;
        this.labelCard = labelCard;
        this.newReleaseTag = newReleaseTag;
        this.progressIcon = progressIcon;
        this.progressText = progressText;
        this.divider = divider;
        this.thumb = thumb;
        this.titleText = titleText;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static LayoutHskReadingHorCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component. The tree has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHskReadingHorCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the card is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutHskReadingHorCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHskReadingHorCardBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_hsk_reading_hor_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutHskReadingHorCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must place getRoot() in a container.
        return ViewDataBinding.<LayoutHskReadingHorCardBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_hsk_reading_hor_card, null, false, component);
    }

    public static LayoutHskReadingHorCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHskReadingHorCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view is the root of layout_hsk_reading_hor_card.
        return (LayoutHskReadingHorCardBinding)bind(component, view, com.dorsara.cn.R.layout.layout_hsk_reading_hor_card);
    }
}
