/*
 * Provides the typed view holder for fragment_ko_letter_intercept and exposes an icon, a lesson
 * button, title and subtitle texts, a rounded container and a close button. It also holds one
 * bindable IntroViewModel. The class only stores the value in vm; the subclass's setVm has to
 * write the field and apply it to the views. The static inflate and bind overloads each end in the
 * base-class lookup with this layout id, falling back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import app.quiz.viewmodel2.IntroViewModel;

public abstract class LetterInterceptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final ImageView closeButton;

  /**
   * The field is public and is read back by getVm, but assigning it directly skips whatever setVm
   * does to refresh the views.
   */
  @Bindable
  public IntroViewModel vm;

  public LetterInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LessonButton lessonButton, YSTextview titleText,
      RCRelativeLayout container, YSTextview subtitleText, ImageView closeButton) {
    // vm is not set here, so it stays null until setVm is called.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.lessonButton = lessonButton;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
  }

  /**
   * Subclasses must store vm in the field above, because getVm returns that field.
   */
  public abstract void setVm(@Nullable IntroViewModel vm);

  @Nullable
  public IntroViewModel getVm() {
    // This returns null until setVm has stored a model.
    return vm;
  }

  @NonNull
  public static LetterInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LetterInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LetterInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the view is returned on its own.
    return ViewDataBinding.<LetterInterceptBinding>inflateInternal(inflater, R.layout.fragment_ko_letter_intercept, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LetterInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root itself, because the parent is null.
    return ViewDataBinding.<LetterInterceptBinding>inflateInternal(inflater, R.layout.fragment_ko_letter_intercept, null, false, component);
  }

  public static LetterInterceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterInterceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_ko_letter_intercept.
    return (LetterInterceptBinding)bind(component, view, R.layout.fragment_ko_letter_intercept);
  }
}
