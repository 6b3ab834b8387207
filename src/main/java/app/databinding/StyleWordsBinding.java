/*
 * Abstract binding for the style-words layout, exposing a CardView background container, a
 * FrameLayout and a PowerFlowLayout as public final fields. The inflate overloads resolve to
 * inflateInternal with the style-words layout id, substituting the default component where none is
 * given. The shortest form also uses a null parent and does not attach. bind turns an existing
 * view of that layout into this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class StyleWordsBinding extends ViewDataBinding {
  @NonNull
  public final CardView bgContainer;

  @NonNull
  public final FrameLayout speacialBg;

  @NonNull
  public final PowerFlowLayout wordLayout;

  public StyleWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bgContainer, FrameLayout speacialBg, PowerFlowLayout wordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContainer = bgContainer;
    this.speacialBg = speacialBg;
    this.wordLayout = wordLayout;
  }

  @NonNull
  public static StyleWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates without a parent, so the returned root
    // gets no layout parameters from a container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StyleWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StyleWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StyleWordsBinding>inflateInternal(inflater, R.layout.layout_style_words, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StyleWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StyleWordsBinding>inflateInternal(inflater, R.layout.layout_style_words, null, false, component);
  }

  public static StyleWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StyleWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the style-words layout.
    return (StyleWordsBinding)bind(component, view, R.layout.layout_style_words);
  }
}
