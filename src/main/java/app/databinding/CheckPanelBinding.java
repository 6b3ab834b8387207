/*
 * Gives typed access to the twenty views of layout_check_panel, including audio, answer, button
 * and image views under the root LinearLayout. The class holds no data or listeners. Callers get
 * an instance from inflate or bind and then work with the public view fields directly. Every
 * factory hands this layout id to ViewDataBinding, using the default binding component unless a
 * component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class CheckPanelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView answerImage;

    @NonNull
    public final AudioButton audioButton;

    @NonNull
    public final FrameLayout audioLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final RCRelativeLayout cardLayout;

    @NonNull
    public final LinearLayout answerContainer;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final LessonButton lessonButton;

    /**
     * collapseBtn and expandStep are typed as plain View, so only base View methods are available
     * on them without a cast.
     */
    @NonNull
    public final View collapseBtn;

    /**
     * feedbackLayout, videoplayLayout and kpEntryLayout are ImageButtons, not layouts, whatever
     * their names suggest.
     */
    @NonNull
    public final ImageButton feedbackLayout;

    @NonNull
    public final View expandStep;

    @NonNull
    public final LinearLayout rightRow;

    @NonNull
    public final ImageButton videoplayLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final YSTextview textLabel;

    @NonNull
    public final LinearLayout collapseAnswerContainer;

    @NonNull
    public final ImageButton kpEntryLayout;

    /**
     * Parameters arrive in the same order as the fields are assigned below. Swapping two arguments
     * of the same type, such as two LinearLayouts, would still compile but point fields at the
     * wrong views.
     */
    public CheckPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
        ImageView answerImage, AudioButton audioButton, FrameLayout audioLayout,
        LinearLayout linearLayout, AppCompatImageView avatarImage, RCRelativeLayout cardLayout,
        LinearLayout answerContainer, FrameLayout overlayFrame, LinearLayout bottomRow,
        LessonButton lessonButton, View collapseBtn, ImageButton feedbackLayout,
        View expandStep, LinearLayout rightRow, ImageButton videoplayLayout, ImageView badgeImage,
        YSTextview textLabel, LinearLayout collapseAnswerContainer, ImageButton kpEntryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.answerImage = answerImage;
        this.audioButton = audioButton;
        this.audioLayout = audioLayout;
        this.linearLayout = linearLayout;
        this.avatarImage = avatarImage;
        this.cardLayout = cardLayout;
        this.answerContainer = answerContainer;
        this.overlayFrame = overlayFrame;
        this.bottomRow = bottomRow;
        this.lessonButton = lessonButton;
        this.collapseBtn = collapseBtn;
        this.feedbackLayout = feedbackLayout;
        this.expandStep = expandStep;
        this.rightRow = rightRow;
        this.videoplayLayout = videoplayLayout;
        this.badgeImage = badgeImage;
        this.textLabel = textLabel;
        this.collapseAnswerContainer = collapseAnswerContainer;
        this.kpEntryLayout = kpEntryLayout;
    }

    @NonNull
    public static CheckPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form picks the component overload, which gives an unattached view with
        // no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the central inflation call; the overload below differs only in passing a null
        // parent and no attachment.
        return ViewDataBinding.<CheckPanelBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_check_panel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CheckPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CheckPanelBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_check_panel, null, false, component);
    }

    public static CheckPanelBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view passed in is the root of layout_check_panel.
        return (CheckPanelBinding)bind(component, view, com.dorsara.cn.R.layout.layout_check_panel);
    }
}
