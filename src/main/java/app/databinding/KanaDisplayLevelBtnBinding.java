/*
 * Exposes two SemiSquareButton views and two ImageView icons from layout_kana_display_level_btn as
 * final fields. Instances come from inflating the layout or from binding an already inflated view.
 * Overloads without a component use DataBindingUtil's default component and forward to deprecated
 * overloads that call ViewDataBinding.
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
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class KanaDisplayLevelBtnBinding extends ViewDataBinding {
  @NonNull
  public final SemiSquareButton firstButton;

  @NonNull
  public final SemiSquareButton secondButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * The two buttons share a type and so do the two icons, so the first and second arguments must
   * follow the constructor order or the fields end up swapped.
   */
  public KanaDisplayLevelBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SemiSquareButton firstButton, SemiSquareButton secondButton, ImageView firstIcon,
      ImageView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public static KanaDisplayLevelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaDisplayLevelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no layout params from a container until the caller
    // attaches it.
    return ViewDataBinding.<KanaDisplayLevelBtnBinding>inflateInternal(inflater, R.layout.layout_kana_display_level_btn, null, false, component);
  }

  @NonNull
  public static KanaDisplayLevelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaDisplayLevelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KanaDisplayLevelBtnBinding>inflateInternal(inflater, R.layout.layout_kana_display_level_btn, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already exists, so no new views are created; the view must come from
   * layout_kana_display_level_btn.
   */
  public static KanaDisplayLevelBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaDisplayLevelBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (KanaDisplayLevelBtnBinding)bind(component, view, R.layout.layout_kana_display_level_btn);
  }
}
