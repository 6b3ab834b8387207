/*
 * Exposes eleven views of activity_phone_token as typed fields and creates this binding either by
 * inflating that layout or by wrapping a view already inflated from it. The public overloads
 * without a component argument look up DataBindingUtil.getDefaultComponent() and pass it on, so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_phone_token. The class declares no bound variables; the views are assigned
 * once in the constructor and, being final, are never replaced.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class PhoneTokenBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview countTime;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialCheckBox loginCheckBox;

  @NonNull
  public final YSTextview subtitle;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final EditText phoneInput;

  /**
   * Parameter order is the contract with the subclass that calls this: codeInput and phoneInput
   * are both EditText, and countTime, subtitle and hintText are all YSTextview, so swapping two of
   * them still compiles yet binds each field to the wrong view.
   */
  public PhoneTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview countTime, HeaderBar headerBar, LinearLayout contentLayout, MaterialCheckBox loginCheckBox,
      YSTextview subtitle, LinearLayout buttonLayout, EditText codeInput,
      YSProgressBar progress, LinearLayout footerLayout, YSTextview hintText,
      EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTime = countTime;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.loginCheckBox = loginCheckBox;
    this.subtitle = subtitle;
    this.buttonLayout = buttonLayout;
    this.codeInput = codeInput;
    this.progress = progress;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.phoneInput = phoneInput;
  }

  @NonNull
  public static PhoneTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless, unattached inflation: the root element's layout_* attributes are not
    // turned into layout params, so a caller adding the root to a container without params gets
    // that container's defaults.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneTokenBinding>inflateInternal(inflater, R.layout.activity_phone_token, null, false, component);
  }

  @NonNull
  public static PhoneTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root supplied, layout params are built from that parent; attachToRoot true also adds
    // the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneTokenBinding>inflateInternal(inflater, R.layout.activity_phone_token, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_phone_token, for example one set as an activity's
   * content, without inflating again.
   */
  public static PhoneTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneTokenBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneTokenBinding)bind(component, view, R.layout.activity_phone_token);
  }
}
