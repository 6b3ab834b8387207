/*
 * Gives typed access to the four views of the activity_char_core_lesson layout: a lesson button,
 * an icon and two text views. Each inflate overload goes through inflateInternal with that layout
 * id. Each bind overload looks up a view already inflated from it. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

public abstract class CharCoreLessonBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The views are kept as final, non-null fields in the order they are passed, so they stay fixed
   * for the life of the binding.
   */
  public CharCoreLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton actionButton, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CharCoreLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CharCoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharCoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharCoreLessonBinding>inflateInternal(inflater, R.layout.activity_char_core_lesson, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CharCoreLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment: the caller places the returned root view itself.
    return ViewDataBinding.<CharCoreLessonBinding>inflateInternal(inflater, R.layout.activity_char_core_lesson, null, false, component);
  }

  public static CharCoreLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharCoreLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_char_core_lesson, so view should be that layout's root.
    return (CharCoreLessonBinding)bind(component, view, R.layout.activity_char_core_lesson);
  }
}
