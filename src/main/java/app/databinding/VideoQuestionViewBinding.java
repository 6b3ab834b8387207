/*
 * Holds typed references to ten views of layout_video_question_view: a LessonButton, an
 * InputOrLabelCheckButton, control and error views, a ConstraintLayout container, two side
 * FrameLayouts, a GradientLayout, a progress bar and a VideoView. The inflateView factories
 * inflate the layout, and the bindView factories attach to a view already inflated from it.
 * Factories without a component pass DataBindingUtil's default component to their deprecated
 * overloads, which call inflateInternal or bind with the layout id. The class is abstract, so
 * instances are subclasses that pass the views in through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.InputOrLabelCheckButton;

public abstract class VideoQuestionViewBinding extends ViewDataBinding {

    @NonNull
    public final com.dorsara.cn.widget.LessonButton checkButton;
    @NonNull
    public final InputOrLabelCheckButton inputCheckButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.dorsara.cn.widget.lesson.VideoQuestionControlView controlView;
    @NonNull
    public final com.dorsara.cn.widget.lesson.VideoQuestionErrorView errorView;
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final com.dorsara.cn.widget.GradientLayout gradientLayout;
    @NonNull
    public final com.dorsara.cn.widget.YSProgressBar progress;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final com.dorsara.cn.widget.VideoView videoView;

    /**
     * Parameter order differs from field order, so callers must pass views in this order. For
     * example, inputCheckButton comes fifth, after errorView.
     */
    public VideoQuestionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dorsara.cn.widget.LessonButton checkButton, androidx.constraintlayout.widget.ConstraintLayout container, com.dorsara.cn.widget.lesson.VideoQuestionControlView controlView, com.dorsara.cn.widget.lesson.VideoQuestionErrorView errorView, InputOrLabelCheckButton inputCheckButton,
        com.dorsara.cn.widget.YSProgressBar progress,
        android.widget.FrameLayout leftFrame,
        android.widget.FrameLayout rightFrame, com.dorsara.cn.widget.GradientLayout gradientLayout, com.dorsara.cn.widget.VideoView videoView) {
        // _localFieldCount goes to ViewDataBinding as the observed-field count. Each view is then
        // stored unchanged in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.container = container;
        this.controlView = controlView;
        this.errorView = errorView;
        this.inputCheckButton = inputCheckButton;
        this.progress = progress;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.gradientLayout = gradientLayout;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoQuestionViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoQuestionViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<VideoQuestionViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_video_question_view, root, attachToRoot, component);
    }
    @NonNull
    public static VideoQuestionViewBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoQuestionViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root view is not attached
        // and the caller must add it.
        return ViewDataBinding.<VideoQuestionViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_video_question_view, null, false, component);
    }
    public static VideoQuestionViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoQuestionViewBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind yields a plain ViewDataBinding for this layout id, so the cast is needed to reach
        // the typed view fields.
        return (VideoQuestionViewBinding)bind(component, view, com.dorsara.cn.R.layout.layout_video_question_view);
    }

}
