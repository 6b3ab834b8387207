/*
 * Gives typed access to the EditText, HeaderBar, LessonButton and YSProgressBar of the
 * activity_change_profile layout. The binding is built either by inflating that layout or by
 * binding a view already inflated from it. Overloads without a component argument fetch the
 * default data-binding component and forward it, so every path reaches inflateInternal or bind
 * with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Declared abstract, so instances come only from inflate or bind, never from direct construction.
 */
public abstract class ChangeProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final YSProgressBar progress;

  /**
   * Views are stored by position, so callers must pass them in this order; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  public ChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, HeaderBar header, LessonButton button, YSProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.header = header;
    this.button = button;
    this.progress = progress;
  }

  @NonNull
  public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent until the caller
    // adds it.
    return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.activity_change_profile, null, false, component);
  }

  @NonNull
  public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeProfileBinding>inflateInternal(inflater, R.layout.activity_change_profile, root, attachToRoot, component);
  }

  public static ChangeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_change_profile layout for the cast to this
    // type to hold.
    return (ChangeProfileBinding)bind(component, view, R.layout.activity_change_profile);
  }
}
