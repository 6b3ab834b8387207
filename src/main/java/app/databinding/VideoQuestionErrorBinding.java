/*
 * Abstract binding for the video question error layout, exposing its text, image, container and
 * two AppCompatButtons, primary and skip, as public final fields. Construction only stores the
 * five views after ViewDataBinding is set up with the root and the local field count. All inflate
 * overloads reach inflateInternal with the error layout id, defaulting the component and, in the
 * shortest forms, the parent. bind converts an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class VideoQuestionErrorBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview contentText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton skip;

  public VideoQuestionErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview contentText, ImageView imageView, ConstraintLayout container,
      AppCompatButton primaryButton, AppCompatButton skip) {
    // The superclass must be set up first, as Java requires, before the five view fields are
    // assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.imageView = imageView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.skip = skip;
  }

  @NonNull
  public static VideoQuestionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoQuestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQuestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoQuestionErrorBinding>inflateInternal(inflater, R.layout.layout_video_question_error_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoQuestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoQuestionErrorBinding>inflateInternal(inflater, R.layout.layout_video_question_error_view, null, false, component);
  }

  public static VideoQuestionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoQuestionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (VideoQuestionErrorBinding)bind(component, view, R.layout.layout_video_question_error_view);
  }
}
