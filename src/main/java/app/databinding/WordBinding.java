/*
 * Abstract binding for layout_word with three text views and two bindable variables: a
 * WordViewModel and a DisplayManager. A concrete subclass locates the views and implements
 * setModel and setDisplay. The getters here read the mModel and mDisplay fields directly. The
 * static factories either inflate the layout or wrap an existing view. Those without a component
 * use DataBindingUtil's default and forward to the deprecated overloads that pass the layout id to
 * ViewDataBinding.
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

public abstract class WordBinding extends ViewDataBinding {
  /**
   * Returned as is by getModel, so it stays null until something assigns it.
   */
  @Bindable
  public WordViewModel mModel;

  /**
   * The display variable is separate from the word model, so the two can be set independently and
   * either may be null.
   */
  @Bindable
  public DisplayManager mDisplay;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview titleView;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview subtitleView;

  @NonNull
  public final com.dorsara.cn.widget.YSTextview contentView;

  /**
   * The three text views arrive in the order title, subtitle, content. All three share one type,
   * so a wrong order would compile and silently bind the wrong widgets.
   */
  public WordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dorsara.cn.widget.YSTextview titleView, com.dorsara.cn.widget.YSTextview subtitleView,
      com.dorsara.cn.widget.YSTextview contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
  }

  /**
   * The subclass implements this. Null is allowed, so anything bound from the model must handle it
   * being absent.
   */
  public abstract void setModel(@Nullable WordViewModel model);

  @Nullable
  public WordViewModel getModel() {
    return mModel;
  }

  /**
   * The subclass implements this as well. The annotation allows a null display, just as it does
   * for the model.
   */
  public abstract void setDisplay(@Nullable DisplayManager display);

  @Nullable
  public DisplayManager getDisplay() {
    return mDisplay;
  }

  @NonNull
  public static WordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
      ) {
    // A null parent and false return a detached root with no parent layout params.
    return ViewDataBinding.<WordBinding>inflateInternal(inflater, R.layout.layout_word, null, false, bindingComponent);
  }

  @NonNull
  public static WordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WordBinding>inflateInternal(inflater, R.layout.layout_word, root, attachToRoot, bindingComponent);
  }

  public static WordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from layout_word.
    return (WordBinding)bind(bindingComponent, view, R.layout.layout_word);
  }
}
