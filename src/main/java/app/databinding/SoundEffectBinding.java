/*
 * Gives typed access to the SwitchMaterial switchBtn and the YSTextview label of the sound_effect
 * layout. Static factories either inflate that layout or bind a view already inflated from it.
 * Overloads without a component delegate to the deprecated ones using DataBindingUtil's default
 * component. The class is abstract, so instances are subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SoundEffectBinding extends ViewDataBinding {

    @NonNull
    public final com.dorsara.cn.widget.YSTextview label;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchBtn;

    /**
     * Parameter order is switchBtn, then label, the reverse of the field declaration order.
     */
    public SoundEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.switchmaterial.SwitchMaterial switchBtn,
        com.dorsara.cn.widget.YSTextview label) {
        // _localFieldCount goes to ViewDataBinding as the observed-field count, before the two
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchBtn = switchBtn;
        this.label = label;
    }

    @NonNull
    public static SoundEffectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SoundEffectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<SoundEffectBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.sound_effect, root, attachToRoot, component);
    }
    @NonNull
    public static SoundEffectBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SoundEffectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the inflated view stays detached until
        // the caller adds it.
        return ViewDataBinding.<SoundEffectBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.sound_effect, null, false, component);
    }
    public static SoundEffectBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SoundEffectBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast narrows the plain ViewDataBinding that bind returns for the sound_effect layout
        // id.
        return (SoundEffectBinding)bind(component, view, com.dorsara.cn.R.layout.sound_effect);
    }

}
