/*
 * Binds the activity_privador_finish layout and carries two bindable values, a list adapter and a
 * button state, that a concrete subclass turns into view updates. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id and the bind overloads reach
 * ViewDataBinding.bind. Callers set values through the abstract setters and read them back through
 * the getters, which return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.kana.lesson.view.LetterFinishAdapter;

/**
 * Holds the activity_privador_finish views plus two bindable variables. Subclasses implement the
 * setters and decide which views each variable updates.
 */
public abstract class PrivadorFinishBinding extends ViewDataBinding {
  /**
   * Public and unprotected: writing it directly skips the subclass setter, so no view update is
   * scheduled.
   */
  @Bindable
  public LetterFinishAdapter mAdapter;

  /**
   * Stays null until setButtonState or a direct write assigns it.
   */
  @Bindable
  public ButtonState mButtonState;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Views are stored in the order given; both text views share a type, so swapping them would go
   * unnoticed.
   */
  public PrivadorFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, YSTextview titleText, YSTextview hintText,
      RecyclerView recyclerView, Guideline guideline, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
    this.imageView = imageView;
  }

  /**
   * A null adapter is allowed by the signature.
   */
  public abstract void setAdapter(@Nullable LetterFinishAdapter adapter);

  @Nullable
  public LetterFinishAdapter getAdapter() {
    // Returns the field as it stands, null before any setter call.
    return mAdapter;
  }

  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    // Returns the stored state or null if none was set.
    return mButtonState;
  }

  @NonNull
  public static PrivadorFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivadorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created detached, so the caller must add it to a container.
    return ViewDataBinding.<PrivadorFinishBinding>inflateInternal(inflater, R.layout.activity_privador_finish, null, false, component);
  }

  @NonNull
  public static PrivadorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivadorFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<PrivadorFinishBinding>inflateInternal(inflater, R.layout.activity_privador_finish, root, attachToRoot, component);
  }

  public static PrivadorFinishBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivadorFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_privador_finish.
    return (PrivadorFinishBinding)ViewDataBinding.bind(component, view, R.layout.activity_privador_finish);
  }
}
