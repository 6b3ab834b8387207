/*
 * Wraps layout_ja_grammar_word_layout, giving typed access to a YSTextview and a PowerFlowLayout.
 * inflate creates the views and bind wraps existing ones. Every overload ends in a ViewDataBinding
 * helper keyed by that layout, with the default component filled in when it is omitted.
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

public abstract class LayoutJaGrammarWordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview textView;

  @NonNull
  public final PowerFlowLayout flowLayout;

  /**
   * The two views have different types, so the compiler rejects a swapped argument order here.
   */
  public LayoutJaGrammarWordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview textView, PowerFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static LayoutJaGrammarWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is not attached anywhere, and callers must place
    // getRoot() themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutJaGrammarWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutJaGrammarWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This overload is marked deprecated. parent and attachToParent pass straight through to
    // inflateInternal.
    return ViewDataBinding.<LayoutJaGrammarWordLayoutBinding>inflateInternal(inflater, R.layout.layout_ja_grammar_word_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutJaGrammarWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutJaGrammarWordLayoutBinding>inflateInternal(inflater, R.layout.layout_ja_grammar_word_layout, null, false, component);
  }

  public static LayoutJaGrammarWordLayoutBinding bind(@NonNull View view) {
    // Forwards to the deprecated two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutJaGrammarWordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of layout_ja_grammar_word_layout. The result is cast down to
    // this type.
    return (LayoutJaGrammarWordLayoutBinding)bind(component, view, R.layout.layout_ja_grammar_word_layout);
  }
}
