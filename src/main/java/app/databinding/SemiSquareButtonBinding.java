/*
 * Declares the binding for the semi_square_button layout, exposing its single ImageView. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the semi_square_button id to inflateInternal or to the parent's
 * bind.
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

public abstract class SemiSquareButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is handed to the parent unchanged. No variables are declared here, so the
   * concrete binding supplies the count.
   */
  public SemiSquareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static SemiSquareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SemiSquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SemiSquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SemiSquareButtonBinding>inflateInternal(inflater, R.layout.semi_square_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SemiSquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the button root comes back detached.
    return ViewDataBinding.<SemiSquareButtonBinding>inflateInternal(inflater, R.layout.semi_square_button, null, false, component);
  }

  public static SemiSquareButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SemiSquareButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view, so the binding resolved belongs to
    // semi_square_button.
    return (SemiSquareButtonBinding)bind(component, view, R.layout.semi_square_button);
  }
}
