/*
 * Holds typed references to the views of the fragment_q3013 layout plus one bindable
 * ButtonStateViewModel. Callers obtain an instance either through an inflate overload, which
 * builds the view tree, or through bind, which wraps a tree that is already inflated. Every
 * overload ends in ViewDataBinding with this layout id and a binding component; the shorter forms
 * supply DataBindingUtil's default component. The view fields are fixed at construction, while the
 * model changes through the abstract setVm that a concrete subclass must implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class FragmentQ3013Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final MotherLocaleTextView motherLocaleText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout singleHint;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView actionText;

  /**
   * The field is public and mutable. Assigning it directly bypasses setVm, so whatever update work
   * setVm performs never runs; change it through the setter instead.
   */
  @Bindable
  public ButtonStateViewModel vm;

  public FragmentQ3013Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ConstraintLayout contentLayout, LessonButton lessonButton,
      MotherLocaleTextView motherLocaleText, ImageView headImage, TextView titleText,
      FrameLayout contentFrame, TextView subtitleText, TextView hintText,
      ConstraintLayout singleHint, ConstraintLayout headerLayout, TextView actionText) {
    // The super call must come first in Java, so the component, root and local field count reach
    // ViewDataBinding before any view field is set. The constructor checks none of the views, so
    // the @NonNull promise holds only if the caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.lessonButton = lessonButton;
    this.motherLocaleText = motherLocaleText;
    this.headImage = headImage;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.singleHint = singleHint;
    this.headerLayout = headerLayout;
    this.actionText = actionText;
  }

  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    // This reads the field and nothing more. It stays null until something stores a model there.
    return vm;
  }

  @NonNull
  public static FragmentQ3013Binding inflate(@NonNull LayoutInflater inflater) {
    // This is a two-step chain: it goes to the (inflater, component) overload, which inflates with
    // no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ3013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ3013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When root is null, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentQ3013Binding>inflateInternal(inflater, R.layout.fragment_q3013, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ3013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentQ3013Binding>inflateInternal(inflater, R.layout.fragment_q3013, null, false, component);
  }

  public static FragmentQ3013Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ3013Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_q3013 tree. The layout id is what
    // ViewDataBinding matches against.
    return (FragmentQ3013Binding)bind(component, view, R.layout.fragment_q3013);
  }
}
