/*
 * Typed holder for the views and bindable values of the activity_ai_finish layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that
 * is already inflated. Both return a concrete subclass, which fills the final view fields through
 * the constructor. The getters read the adapter and buttonState fields directly, while writes go
 * through the abstract setters that the subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.util.lessons.LessonFinishListHeaderAnimationView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

import app.data.state.ButtonState;
import app.lesson.adapter3.GrammarOptionAdapter;

public abstract class AiFinishBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LessonFinishListHeaderAnimationView headerAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline guideline;

  /**
   * Read by getAdapter and returned as is, so it may be null. It stays null until something
   * assigns it, because setAdapter is abstract and how it stores the value is up to the subclass.
   */
  @Bindable
  public GrammarOptionAdapter adapter;

  /**
   * Returned unchanged by getButtonState. It is written only through the abstract setButtonState
   * or by direct assignment, since the field is public.
   */
  @Bindable
  public ButtonState buttonState;

  /**
   * The view arguments are stored once and never change. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  public AiFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, YSTextview titleText, YSTextview subtitleText, View divider,
      LessonFinishListHeaderAnimationView headerAnimation, RecyclerView recyclerView,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.headerAnimation = headerAnimation;
    this.recyclerView = recyclerView;
    this.guideline = guideline;
  }

  public abstract void setAdapter(@Nullable GrammarOptionAdapter adapter);

  @Nullable
  public GrammarOptionAdapter getAdapter() {
    return adapter;
  }

  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    return buttonState;
  }

  @NonNull
  public static AiFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent. Through the two-argument overload it inflates with a
    // null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiFinishBinding>inflateInternal(inflater, R.layout.activity_ai_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not apply the layout's root layout parameters to any
    // parent.
    return ViewDataBinding.<AiFinishBinding>inflateInternal(inflater, R.layout.activity_ai_finish, null, false, component);
  }

  public static AiFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_ai_finish, because bind looks up the
    // binding class by that layout id.
    return (AiFinishBinding)bind(component, view, R.layout.activity_ai_finish);
  }
}
