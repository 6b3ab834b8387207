/*
 * Exposes the views of the activity_talraria_finish layout plus two bindable values, a KanaAdapter
 * and a ButtonState. Their setters are abstract, so a subclass decides how storing a value leads
 * to rebinding, while the getters here just return the stored field. Static inflate and bind
 * overloads create or wrap the view tree and delegate to ViewDataBinding.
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

import app.data.state.ButtonState;
import app.lesson.kana.KanaAdapter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class TalrariaFinishBinding extends ViewDataBinding {
  /**
   * Public, so writing it directly skips the setter and whatever the subclass does there.
   */
  @Bindable
  public KanaAdapter mAdapter;

  @Bindable
  public ButtonState mButtonState;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LessonButton continueButton;

  @NonNull
  public final RecyclerView kanaList;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview titleText;

  /**
   * Views are taken in this parameter order, which differs from the field declaration order, so
   * callers must follow the parameters, not the fields.
   */
  public TalrariaFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton continueButton, YSTextview titleText, YSTextview subtitleText,
      RecyclerView kanaList, Guideline topGuideline, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.kanaList = kanaList;
    this.topGuideline = topGuideline;
    this.iconImage = iconImage;
  }

  /**
   * The subclass stores the adapter; getAdapter returns null until this has run.
   */
  public abstract void setAdapter(@Nullable KanaAdapter adapter);

  @Nullable
  public KanaAdapter getAdapter() {
    // Returns the field as last stored, including null.
    return mAdapter;
  }

  /**
   * Same contract as setAdapter, for the button state.
   */
  public abstract void setButtonState(@Nullable ButtonState buttonState);

  @Nullable
  public ButtonState getButtonState() {
    return mButtonState;
  }

  @NonNull
  public static TalrariaFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalrariaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TalrariaFinishBinding>inflateInternal(inflater, R.layout.activity_talraria_finish, null, false, component);
  }

  @NonNull
  public static TalrariaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalrariaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TalrariaFinishBinding>inflateInternal(inflater, R.layout.activity_talraria_finish, parent, attachToParent, component);
  }

  public static TalrariaFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalrariaFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by activity_talraria_finish yields this binding type; any other
    // would throw ClassCastException.
    return (TalrariaFinishBinding)bind(component, view, R.layout.activity_talraria_finish);
  }
}
