/*
 * Abstract binding for the review_finish_grammar_item layout, which has no id-tagged views and no
 * variables, so the class holds no fields. Its static factories either inflate the layout or wrap
 * an existing view. The overloads without a component fetch the default one and delegate to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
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

public abstract class ReviewFinishGrammarItemBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and local field count up to ViewDataBinding; there are no
   * views to store.
   */
  public ReviewFinishGrammarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReviewFinishGrammarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewFinishGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ReviewFinishGrammarItemBinding>inflateInternal(inflater, R.layout.review_finish_grammar_item, null, false, bindingComponent);
  }

  @NonNull
  public static ReviewFinishGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewFinishGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ReviewFinishGrammarItemBinding>inflateInternal(inflater, R.layout.review_finish_grammar_item, root, attachToRoot, bindingComponent);
  }

  public static ReviewFinishGrammarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFinishGrammarItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from review_finish_grammar_item.
    return (ReviewFinishGrammarItemBinding)bind(bindingComponent, view, R.layout.review_finish_grammar_item);
  }
}
