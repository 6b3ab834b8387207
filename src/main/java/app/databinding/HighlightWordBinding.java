/*
 * Gives typed access to three text views in the highlight_word_layout layout. It declares no
 * bindable variables, so it only exposes views and keeps no state of its own. The inflate and bind
 * overloads all resolve to the library call for that one layout id. The overloads without a
 * component pass the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class HighlightWordBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview firstText;

  @NonNull
  public final YSTextview secondText;

  @NonNull
  public final YSTextview thirdText;

  public HighlightWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview firstText, YSTextview secondText, YSTextview thirdText) {
    // The superclass receives the local field count before the three text views are stored. Each
    // view is stored in its final field in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static HighlightWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HighlightWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<HighlightWordBinding>inflateInternal(inflater, R.layout.highlight_word_layout, null, false, component);
  }

  @NonNull
  public static HighlightWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HighlightWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass straight to the inflater, so with true the new view
    // is added to root.
    return ViewDataBinding.<HighlightWordBinding>inflateInternal(inflater, R.layout.highlight_word_layout, root, attachToRoot, component);
  }

  public static HighlightWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighlightWordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated highlight_word_layout, or the cast to this type does
    // not hold.
    return (HighlightWordBinding)bind(component, view, R.layout.highlight_word_layout);
  }
}
