/*
 * Holds typed references to the three text views of the layout_word_test layout plus two bindable
 * values, a WordViewModel and a DisplayManager. Storing and applying those values is left to the
 * concrete subclass through the abstract setters, while the getters just return the fields. The
 * static helpers inflate the layout or wrap an existing view, always with
 * R.layout.layout_word_test.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

import app.course.model.DisplayManager;
import app.japanese.words.WordViewModel;

public abstract class WordTestBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview primaryText;

  @NonNull
  public final YSTextview secondaryText;

  @NonNull
  public final YSTextview tertiaryText;

  @Bindable
  public WordViewModel model;

  @Bindable
  public DisplayManager display;

  public WordTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview primaryText, YSTextview secondaryText, YSTextview tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  /**
   * The concrete subclass implements this; getModel returns whatever the field holds, which is
   * null until something assigns it.
   */
  public abstract void setModel(@Nullable WordViewModel model);

  @Nullable
  public WordViewModel getModel() {
    return model;
  }

  public abstract void setDisplay(@Nullable DisplayManager display);

  @Nullable
  public DisplayManager getDisplay() {
    return display;
  }

  @NonNull
  public static WordTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component before the full overload inflates.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WordTestBinding>inflateInternal(inflater, R.layout.layout_word_test, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WordTestBinding>inflateInternal(inflater, R.layout.layout_word_test, null, false, component);
  }

  public static WordTestBinding bind(@NonNull View view) {
    // Wraps an existing view that was inflated from layout_word_test.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordTestBinding)bind(component, view, R.layout.layout_word_test);
  }
}
