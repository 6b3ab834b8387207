/*
 * Gives typed access to the ten views of the activity_audio_speed layout, among them a slider, an
 * audio button and two text views. Callers get an instance from an inflate overload, which
 * inflates that layout, or from bind, which wraps a view already inflated from it. Every path ends
 * in a ViewDataBinding helper called with the same layout id, and the result is cast back to this
 * type. Beyond the superclass, an instance holds only the final view references set in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.ArcView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract: the factories below return the subclass that the data binding library maps to
 * activity_audio_speed, seen through this type.
 */
public abstract class AudioSpeedBinding3 extends ViewDataBinding {
    @NonNull
    public final ArcView arcView;

    @NonNull
    public final YSTextview titleText;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final RCRelativeLayout speedContainer;

    @NonNull
    public final Slider speedSlider;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final YSTextview speedLabel;

    public AudioSpeedBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ArcView arcView, YSTextview titleText, HeaderBar headerBar, CardView cardContainer,
        NoRippleAudioButton audioButton, AppCompatImageView leftIcon,
        RCRelativeLayout speedContainer, Slider speedSlider, AppCompatImageView rightIcon,
        YSTextview speedLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arcView = arcView;
        this.titleText = titleText;
        this.headerBar = headerBar;
        this.cardContainer = cardContainer;
        this.audioButton = audioButton;
        this.leftIcon = leftIcon;
        this.speedContainer = speedContainer;
        this.speedSlider = speedSlider;
        this.rightIcon = rightIcon;
        this.speedLabel = speedLabel;
    }

    @NonNull
    public static AudioSpeedBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AudioSpeedBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AudioSpeedBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AudioSpeedBinding3) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_audio_speed, root, attachToRoot, bindingComponent);
    }

    /**
     * With a null parent and no attachment, the view comes back detached, and layout_ attributes
     * on its root element are not turned into layout parameters.
     */
    @Deprecated
    @NonNull
    public static AudioSpeedBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (AudioSpeedBinding3) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_audio_speed, null, false, bindingComponent);
    }

    public static AudioSpeedBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioSpeedBinding3 bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (AudioSpeedBinding3)bind(bindingComponent, view, R.layout.activity_audio_speed);
    }
}
