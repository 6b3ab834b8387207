/*
 * Holds the three text views of layout_auto_size_word together with two bindable inputs, a
 * WordViewModel and a DisplayManager. Instances come from the inflate overloads, which create the
 * views from the layout, or from bind, which attaches to views that are already inflated.
 * Overloads without a component argument forward DataBindingUtil's default component. Each input
 * has an abstract setter and a getter that only returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.course.model.DisplayManager;
import app.japanese.words.WordViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class AutoSizeWordBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final YSTextview valueView;

  @Bindable
  public WordViewModel mModel;

  @Bindable
  public DisplayManager mDisplay;

  /**
   * titleView, subtitleView and valueView share one type, so only their position in this parameter
   * list decides which field each view lands in. Reordering those arguments still compiles but
   * swaps the texts on screen.
   */
  public AutoSizeWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleView, YSTextview subtitleView, YSTextview valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  public abstract void setModel(@Nullable WordViewModel model);

  @Nullable
  public WordViewModel getModel() {
    return mModel;
  }

  public abstract void setDisplay(@Nullable DisplayManager display);

  @Nullable
  public DisplayManager getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static AutoSizeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoSizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the new view to root. With
    // false, root only supplies layout params, and the caller must add the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoSizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoSizeWordBinding>inflateInternal(inflater, R.layout.layout_auto_size_word, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AutoSizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutoSizeWordBinding>inflateInternal(inflater, R.layout.layout_auto_size_word, null, false, component);
  }

  public static AutoSizeWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoSizeWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutoSizeWordBinding)bind(component, view, R.layout.layout_auto_size_word);
  }
}
