/*
 * Gives typed access to the thirteen views of layout_audio_play_controller. These are the close,
 * play, pause, next and repeat controls, a seek bar with current-time and duration texts, a title,
 * a divider and the containers around them. The class stores only view references, with no
 * bindable variables and no playback state. Callers obtain it through inflate, which builds the
 * tree, or through bind, which wraps an existing one. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutAudioPlayControllerBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView playIcon;

    /**
     * playIcon and pauseIcon are held as two separate ImageViews. Nothing in this class switches
     * between them.
     */
    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final ImageView repeatIcon;

    @NonNull
    public final RelativeLayout progressContainer;

    @NonNull
    public final LinearLayout controlsContainer;

    /**
     * An AppCompatSeekBar, so its range, progress and change listener follow the standard SeekBar
     * API.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final YSTextview currentTimeText;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final YSTextview durationText;

    @NonNull
    public final YSTextview titleText;

    public LayoutAudioPlayControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton closeButton, ImageView playIcon, ImageView pauseIcon,
            ImageView nextIcon, LinearLayout leftContainer, ImageView repeatIcon,
            RelativeLayout progressContainer, LinearLayout controlsContainer,
            AppCompatSeekBar seekBar, YSTextview currentTimeText, View divider,
            YSTextview durationText, YSTextview titleText) {
        // Thirteen views follow in a fixed order, and several share a type: four ImageViews, two
        // LinearLayouts and three YSTextviews. A misordered call therefore still compiles and
        // silently swaps the references.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.nextIcon = nextIcon;
        this.leftContainer = leftContainer;
        this.repeatIcon = repeatIcon;
        this.progressContainer = progressContainer;
        this.controlsContainer = controlsContainer;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.divider = divider;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutAudioPlayControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAudioPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes the layout parameters of the new tree and does
        // not receive it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAudioPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutAudioPlayControllerBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_audio_play_controller, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutAudioPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used here, so the caller must place getRoot() in a container.
        return ViewDataBinding.<LayoutAudioPlayControllerBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_audio_play_controller, null, false, component);
    }

    public static LayoutAudioPlayControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAudioPlayControllerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view is the root of layout_audio_play_controller.
        return (LayoutAudioPlayControllerBinding)bind(component, view, com.dorsara.cn.R.layout.layout_audio_play_controller);
    }
}
