/*
 * Exposes four views of the layout_word_in_grammar_card layout: three text views and a
 * PowerFlowLayout container. Static helpers either inflate a new tree through inflateInternal or
 * wrap an already inflated tree through bind. Each overload without a component argument forwards
 * DataBindingUtil's default component. Subclasses supply the views through the constructor, and
 * the fields never change after that.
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

public abstract class WordInGrammarCardBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview wordText;

  @NonNull
  public final YSTextview subTwo;

  @NonNull
  public final YSTextview exampleText;

  @NonNull
  public final PowerFlowLayout wordTypeContainer;

  /**
   * The three YSTextview parameters share a type, so their order must be kept; swapping wordText
   * and exampleText still compiles but binds the wrong views.
   */
  public WordInGrammarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview wordText, YSTextview subTwo, YSTextview exampleText,
      PowerFlowLayout wordTypeContainer) {
    // _localFieldCount is forwarded so that ViewDataBinding can size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.wordText = wordText;
    this.subTwo = subTwo;
    this.exampleText = exampleText;
    this.wordTypeContainer = wordTypeContainer;
  }

  @NonNull
  public static WordInGrammarCardBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the root has no layout params from a
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordInGrammarCardBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the tree is added to parent. With false, parent only supplies the
    // root's layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordInGrammarCardBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id decides which implementation inflateInternal creates, and that lets the result
    // be typed as this class.
    return ViewDataBinding.<WordInGrammarCardBinding>inflateInternal(inflater, R.layout.layout_word_in_grammar_card, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WordInGrammarCardBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the method above with a null parent and no attaching.
    return ViewDataBinding.<WordInGrammarCardBinding>inflateInternal(inflater, R.layout.layout_word_in_grammar_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_word_in_grammar_card.
   */
  public static WordInGrammarCardBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordInGrammarCardBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the implementation registered for this layout id.
    return (WordInGrammarCardBinding)bind(component, view, R.layout.layout_word_in_grammar_card);
  }
}
