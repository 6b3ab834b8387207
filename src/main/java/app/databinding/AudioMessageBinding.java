/*
 * Holds typed references to eight views of the R.layout.t60_audio_message layout and provides
 * static ways to get a binding for that layout. A caller can inflate the layout through an inflate
 * overload or wrap a view that is already inflated through bind. Each path ends in a
 * ViewDataBinding helper that is given this layout id, and the result is cast to this type. The
 * view fields are final and set once in the constructor, so they never change for the life of the
 * binding. The class declares no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class AudioMessageBinding extends ViewDataBinding {

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final RCRelativeLayout contentContainer;

    @NonNull
    public final FrameLayout backgroundFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView waveAnimation;

    @NonNull
    public final FrameLayout bubbleContainer;

    @NonNull
    public final SemiSquareButton actionButton;

    @NonNull
    public final NoRippleAudioButton playButton;

    public AudioMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarView avatarView, RCRelativeLayout contentContainer, FrameLayout backgroundFrame, ConstraintLayout contentLayout, LottieAnimationView waveAnimation, FrameLayout bubbleContainer, SemiSquareButton actionButton, NoRippleAudioButton playButton) {
        // The base class gets the binding component, the root view and the count of observed local
        // fields before the eight views are stored.
        super( _bindingComponent,  _root,  _localFieldCount);
        this.avatarView = avatarView;
        this.contentContainer = contentContainer;
        this.backgroundFrame = backgroundFrame;
        this.contentLayout = contentLayout;
        this.waveAnimation = waveAnimation;
        this.bubbleContainer = bubbleContainer;
        this.actionButton = actionButton;
        this.playButton = playButton;
    }

    public static AudioMessageBinding bind(@NonNull View view) {
        // Uses the component set as the default on DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the binding found for this layout id is this type, so the view
        // passed in should be the root of t60_audio_message.
        return ((AudioMessageBinding)bind( bindingComponent, view, R.layout.t60_audio_message));
    }

    @NonNull
    public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that takes a
        // component.
        return ((AudioMessageBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated layout is added to parent, and the returned
        // binding still wraps the layout's own root.
        return ((AudioMessageBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the layout root gets no layout params from a parent during
        // inflation.
        return ((AudioMessageBinding)ViewDataBinding.inflateInternal( inflater, R.layout.t60_audio_message, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static AudioMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((AudioMessageBinding)ViewDataBinding.inflateInternal( inflater, R.layout.t60_audio_message, parent, attachToParent, bindingComponent));
    }

}
