/*
 * Holds typed references to the views of R.layout.dialog_belvolia_setting: a title, a sound
 * switch, and two parallel left and right sets, each made of a container, a label and a
 * BelvoLiaCommonSelectView. Callers get an instance from an inflateView overload or from bindView
 * on an existing root. The no-component overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.BelvoLiaCommonSelectView;

/**
 * Handles for R.layout.dialog_belvolia_setting. Every field is final and non-null, and the class
 * declares no bindable variables.
 */
public abstract class DialogBelvoliaSettingBinding extends ViewDataBinding {
  @NonNull
  public final BelvoLiaCommonSelectView leftSelect;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final BelvoLiaCommonSelectView rightSelect;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial switchSound;

  /**
   * Arguments are stored by position, and each left/right pair shares a type, so swapping a pair
   * still compiles but wires the wrong side.
   */
  public DialogBelvoliaSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BelvoLiaCommonSelectView leftSelect, TextView leftLabel,
      BelvoLiaCommonSelectView rightSelect, TextView rightLabel, LinearLayout leftContainer,
      LinearLayout rightContainer, TextView titleText, SwitchMaterial switchSound) {
    // ViewDataBinding uses _localFieldCount to size its table of watched observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSelect = leftSelect;
    this.leftLabel = leftLabel;
    this.rightSelect = rightSelect;
    this.rightLabel = rightLabel;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.switchSound = switchSound;
  }

  @NonNull
  public static DialogBelvoliaSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Overload resolution picks the (LayoutInflater, Object) version, so the dialog is inflated
    // without a parent and left unattached; the caller must add the returned root to a container.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBelvoliaSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree becomes a child of root; with false, a non-null root only
    // provides layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBelvoliaSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBelvoliaSettingBinding>inflateInternal(inflater, R.layout.dialog_belvolia_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBelvoliaSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBelvoliaSettingBinding>inflateInternal(inflater, R.layout.dialog_belvolia_setting, null, false, component);
  }

  public static DialogBelvoliaSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBelvoliaSettingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Casts to this type, so the view must be the root of dialog_belvolia_setting.
    return (DialogBelvoliaSettingBinding)bind(component, view, R.layout.dialog_belvolia_setting);
  }
}
