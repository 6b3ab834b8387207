/*
 * Gives typed access to the mutiple_word_component_view layout: its linear container, one
 * single-word component and a mother-locale text view. The constructor stores the three views once
 * the base class has recorded the root and field count. inflate creates the layout and bind wraps
 * an existing one. The overloads without a component argument delegate to the deprecated variants,
 * passing the library default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.SingleWordComponentView;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class MultipleWordComponentBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final SingleWordComponentView singleWordComponent;

  @NonNull
  public final MotherLocaleTextView motherLocaleText;

  /**
   * The views are taken as given, so the caller must already have resolved each one from the
   * layout.
   */
  public MultipleWordComponentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, SingleWordComponentView singleWordComponent,
      MotherLocaleTextView motherLocaleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.singleWordComponent = singleWordComponent;
    this.motherLocaleText = motherLocaleText;
  }

  @NonNull
  public static MultipleWordComponentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleWordComponentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the root has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<MultipleWordComponentBinding2>inflateInternal(inflater, R.layout.mutiple_word_component_view, null, false, bindingComponent);
  }

  @NonNull
  public static MultipleWordComponentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleWordComponentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a parent lets the root's layout attributes become params for it; attachToRoot then
    // decides whether the root is also added as a child.
    return ViewDataBinding.<MultipleWordComponentBinding2>inflateInternal(inflater, R.layout.mutiple_word_component_view, root, attachToRoot, bindingComponent);
  }

  public static MultipleWordComponentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleWordComponentBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only for a view that is the root of mutiple_word_component_view.
    return (MultipleWordComponentBinding2)bind(bindingComponent, view, R.layout.mutiple_word_component_view);
  }
}
