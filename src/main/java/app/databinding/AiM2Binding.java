/*
 * Holds the views of layout ai_m2 that other code reaches, an ImageView and the binding of an
 * included dialog layout, together with a bindable PictureItem variable. The static inflate and
 * bind overloads that take no component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the component-taking overload, which passes R.layout.ai_m2 to the library. The concrete
 * subclass supplies setM2vm.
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

import ai.lesson.viewmodel.PictureItem;

import com.dorsara.cn.R;

public abstract class AiM2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageLeftDialogBinding avatarView;

  @Bindable
  public PictureItem m2vm;

  public AiM2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageLeftDialogBinding avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.avatarView = avatarView;
  }

  /**
   * The subclass decides how the value is stored and bound; getM2vm below only returns the m2vm
   * field.
   */
  public abstract void setM2vm(@Nullable PictureItem m2vm);

  @Nullable
  public PictureItem getM2vm() {
    return m2vm;
  }

  @NonNull
  public static AiM2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiM2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiM2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiM2Binding>inflateInternal(inflater, R.layout.ai_m2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiM2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated hierarchy without a parent, so the
    // caller has to add binding.getRoot() to a parent itself.
    return ViewDataBinding.<AiM2Binding>inflateInternal(inflater, R.layout.ai_m2, null, false, component);
  }

  public static AiM2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiM2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AiM2Binding)bind(component, view, R.layout.ai_m2);
  }
}
