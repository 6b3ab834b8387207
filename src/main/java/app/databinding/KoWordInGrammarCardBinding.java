/*
 * Binds the layout_ko_word_in_grammar_card layout, exposing four YSTextview views and a
 * PowerFlowLayout as final fields. The factories either inflate that layout or wrap an existing
 * view of it. They fill in DataBindingUtil's default component when none is given, and every path
 * ends in ViewDataBinding with the same layout id.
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
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoWordInGrammarCardBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview subTwo;

  @NonNull
  public final YSTextview fourthText;

  @NonNull
  public final YSTextview secondText;

  @NonNull
  public final YSTextview pron;

  @NonNull
  public final PowerFlowLayout wordTypeContainer;

  /**
   * subTwo, secondText, pron and fourthText all share YSTextview and are matched to views only by
   * argument order. That order differs from the field order, so a mix-up compiles unnoticed.
   */
  public KoWordInGrammarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview subTwo, YSTextview secondText, YSTextview pron, YSTextview fourthText,
      PowerFlowLayout wordTypeContainer) {
    // The superclass receives the component, root and local field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.subTwo = subTwo;
    this.secondText = secondText;
    this.pron = pron;
    this.fourthText = fourthText;
    this.wordTypeContainer = wordTypeContainer;
  }

  @NonNull
  public static KoWordInGrammarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoWordInGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoWordInGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both long inflate overloads use this one layout id, so the inflated tree is the same either
    // way.
    return ViewDataBinding.<KoWordInGrammarCardBinding>inflateInternal(inflater, R.layout.layout_ko_word_in_grammar_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KoWordInGrammarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoWordInGrammarCardBinding>inflateInternal(inflater, R.layout.layout_ko_word_in_grammar_card, null, false, component);
  }

  public static KoWordInGrammarCardBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoWordInGrammarCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is handed this class's layout id.
    return (KoWordInGrammarCardBinding)bind(component, view, R.layout.layout_ko_word_in_grammar_card);
  }
}
