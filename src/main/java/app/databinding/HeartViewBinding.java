/*
 * Exposes the five ImageViews of layout_heart_view as final fields, set once when the binding is
 * built, and declares no binding variables. inflate builds the layout: the short overloads fill in
 * the default component and delegate to the two forms that name the layout id. bind wraps an
 * existing root through the same id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class HeartViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView heartFive;

  @NonNull
  public final ImageView heartFour;

  @NonNull
  public final ImageView heartOne;

  @NonNull
  public final ImageView heartThree;

  @NonNull
  public final ImageView heartTwo;

  public HeartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heartFive, ImageView heartFour, ImageView heartOne, ImageView heartThree,
      ImageView heartTwo) {
    // All five view parameters share the type ImageView, and their order (five, four, one, three,
    // two) is neither numeric nor the field order. A swapped argument still compiles but stores
    // the wrong heart in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.heartFive = heartFive;
    this.heartFour = heartFour;
    this.heartOne = heartOne;
    this.heartThree = heartThree;
    this.heartTwo = heartTwo;
  }

  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result has no parent and ignores parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The four-argument and two-argument forms both hard-code R.layout.layout_heart_view and must
    // stay in agreement.
    return ViewDataBinding.<HeartViewBinding>inflateInternal(inflater, R.layout.layout_heart_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeartViewBinding>inflateInternal(inflater, R.layout.layout_heart_view, null, false, component);
  }

  public static HeartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must be the root of a layout_heart_view
    // inflation.
    return (HeartViewBinding)bind(component, view, R.layout.layout_heart_view);
  }
}
