/*
 * Holds typed references to six views of the reading_download_icon layout: a container
 * FrameLayout, an RCRelativeLayout progressContainer, a Lottie playBtn, an AppCompatImageView
 * palyBtnSlient, a label and a ProgressBar. The inflateView overloads inflate the layout, and the
 * bindView overloads attach to a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated counterpart. The class is abstract,
 * so the instances returned by inflateInternal or bind are subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReadingDownloadIconBinding extends ViewDataBinding {

    @NonNull
    public final com.dorsara.cn.widget.RCRelativeLayout progressContainer;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView playBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView palyBtnSlient;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Parameter order is palyBtnSlient, playBtn, progress, container, progressContainer, label, which
     * differs from the field order.
     */
    public ReadingDownloadIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView palyBtnSlient,
        com.airbnb.lottie.LottieAnimationView playBtn,
        android.widget.ProgressBar progress, android.widget.FrameLayout container,
        com.dorsara.cn.widget.RCRelativeLayout progressContainer,
        android.widget.TextView label) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view is
        // then stored unchanged in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.palyBtnSlient = palyBtnSlient;
        this.playBtn = playBtn;
        this.progress = progress;
        this.container = container;
        this.progressContainer = progressContainer;
        this.label = label;
    }

    @NonNull
    public static ReadingDownloadIconBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReadingDownloadIconBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ReadingDownloadIconBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.reading_download_icon, root, attachToRoot, component);
    }
    @NonNull
    public static ReadingDownloadIconBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReadingDownloadIconBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must attach the returned
        // root view itself.
        return ViewDataBinding.<ReadingDownloadIconBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.reading_download_icon, null, false, component);
    }
    public static ReadingDownloadIconBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReadingDownloadIconBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind returns a plain ViewDataBinding for this layout id, so the result is cast to this
        // type.
        return (ReadingDownloadIconBinding)bind(component, view, com.dorsara.cn.R.layout.reading_download_icon);
    }

}
