/*
 * Gives typed access to five views of the activity_force_sign_up layout: a header bar, a back
 * icon, a title and a subtitle text, and a submit LessonButton. The static inflate overloads
 * inflate that layout, and the bind overloads wrap a view already inflated from it. The short
 * overloads fill in DataBindingUtil's default component before delegating. A subclass finds the
 * views and passes them to the constructor in its parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class ForceSignUpBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final LessonButton submitButton;

  /**
   * Fields are assigned by parameter position, so a subclass must pass the views in exactly this
   * order. The two YSTextview parameters sit next to each other; swapping them still compiles, but
   * titleText would then hold the subtitle view.
   */
  public ForceSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, AppCompatImageView backIcon, YSTextview titleText, YSTextview subtitleText,
      LessonButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ForceSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForceSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForceSignUpBinding>inflateInternal(inflater, R.layout.activity_force_sign_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ForceSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ForceSignUpBinding>inflateInternal(inflater, R.layout.activity_force_sign_up, null, false, component);
  }

  public static ForceSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for this view under activity_force_sign_up, cast to this
    // class.
    return (ForceSignUpBinding)bind(component, view, R.layout.activity_force_sign_up);
  }
}
