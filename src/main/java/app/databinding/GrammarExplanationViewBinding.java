/*
 * Wraps the grammar explanation layout and exposes one LinearLayout as the final field container.
 * bind attaches to a view already inflated from layout_grammar_expaination_view, and inflate
 * creates a new one. Both hand that layout id to the data-binding library and cast the result,
 * using DataBindingUtil's default component unless one is passed.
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

public abstract class GrammarExplanationViewBinding extends ViewDataBinding {

  /**
   * This name matches the container parameter of the three- and four-argument inflate overloads.
   * Inside those static methods, the name refers to the parent ViewGroup, not this field.
   */
  @NonNull public final LinearLayout container;

  public GrammarExplanationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static GrammarExplanationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammarExplanationViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (GrammarExplanationViewBinding)bind(bindingComponent, view, R.layout.layout_grammar_expaination_view);
  }

  @NonNull
  public static GrammarExplanationViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and attachToParent
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrammarExplanationViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrammarExplanationViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (GrammarExplanationViewBinding)inflateInternal(inflater, R.layout.layout_grammar_expaination_view, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GrammarExplanationViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (GrammarExplanationViewBinding)inflateInternal(inflater, R.layout.layout_grammar_expaination_view, null, false, component);
  }

}
