/*
 * Declares the five views of the styled word layout and one bindable WordLabelSpec model, along
 * with the factory methods that create the binding. A concrete subclass supplies the views through
 * the constructor in the order the Javadoc gives, and it implements setModel. getModel reads
 * mModel back directly, so it is null until a model has been stored. Inflation uses
 * R.layout.layout_style_word through ViewDataBinding.inflateInternal, with the default component
 * when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

import app.wordlabel.WordLabelSpec;

public abstract class StyleWordBinding extends ViewDataBinding {
  @NonNull
  public final CardView bgContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout speacialBg;

  @NonNull
  public final YSTextview textLayout;

  @NonNull
  public final WordLayout wordLayout;

  @Bindable
  public WordLabelSpec mModel;

  /**
   * The card, root content layout, background, word text and word layout are passed in this
   * order.
   */
  public StyleWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bgContainer, ConstraintLayout contentLayout, FrameLayout speacialBg,
      com.dorsara.cn.widget.YSTextview textLayout, com.dorsara.cn.widget.WordLayout wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContainer = bgContainer;
    this.contentLayout = contentLayout;
    this.speacialBg = speacialBg;
    this.textLayout = textLayout;
    this.wordLayout = wordLayout;
  }

  /**
   * The layout-specific subclass implements this, and the annotation allows a null model.
   */
  public abstract void setModel(@Nullable WordLabelSpec model);

  @Nullable
  public WordLabelSpec getModel() {
    // Returns the field as is, with no copy and no null check.
    return mModel;
  }

  @NonNull
  public static StyleWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StyleWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StyleWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_style_word, root, attachToRoot, component);
  }

  @NonNull
  public static StyleWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StyleWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, with its XML layout
    // params unused.
    return (StyleWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_style_word, null, false, component);
  }

  public static StyleWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StyleWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_style_word.
    return (StyleWordBinding)bind(component, view, R.layout.layout_style_word);
  }
}
