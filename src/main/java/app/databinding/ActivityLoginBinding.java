/*
 * Holds non-null references to ten views of the activity_login layout: the register, forgot and
 * hint texts, a checkbox, a background image, a Lottie animation view, a progress bar and three
 * LinearLayouts. It creates itself by inflating or binding that layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or the inherited bind. No bindable
 * variables are declared.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview registerText;

  @NonNull
  public final YSTextview forgotText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MaterialCheckBox loginCheckBox;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Assigns each view parameter to the field of the same name. Three parameters are YSTextview and
   * three are LinearLayout, so swapping two arguments of the same type would still compile but
   * bind the wrong views.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview registerText, YSTextview forgotText, ImageView bgImage, MaterialCheckBox loginCheckBox,
      YSTextview hintText, LinearLayout formLayout, LottieAnimationView animation,
      LinearLayout footerLayout, YSProgressBar progress, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerText = registerText;
    this.forgotText = forgotText;
    this.bgImage = bgImage;
    this.loginCheckBox = loginCheckBox;
    this.hintText = hintText;
    this.formLayout = formLayout;
    this.animation = animation;
    this.footerLayout = footerLayout;
    this.progress = progress;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates activity_login detached from any parent, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal receives the caller's root and attachToRoot unchanged, so attachment follows
   * the usual LayoutInflater rules for those two arguments.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Expects the root view of an already inflated activity_login layout and casts the inherited
   * bind result to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
