/*
 * Binds the layout_kp_grammar_item layout to seven typed fields: two ImageButton views, a
 * YSTextview title, a MasteryLabel and the layouts around them. Each field is set once by the
 * constructor. Callers either inflate a fresh tree through the inflate overloads or wrap an
 * existing one through bind. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated forms that call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpGrammarItemBinding extends ViewDataBinding {
  /**
   * Only the view reference is held; nothing in this class sets click listeners, so the caller
   * wires up collect and delete.
   */
  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final YSTextview grammarTitle;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final MasteryLabel masteryLabel;

  /**
   * collect and delete are both ImageButton views and arrive first and third. Keep that order,
   * because a swap still compiles.
   */
  public KpGrammarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collect, ConstraintLayout cardLayout, ImageButton delete,
      YSTextview grammarTitle, LinearLayout rowLayout, RelativeLayout relativeRoot,
      MasteryLabel masteryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.cardLayout = cardLayout;
    this.delete = delete;
    this.grammarTitle = grammarTitle;
    this.rowLayout = rowLayout;
    this.relativeRoot = relativeRoot;
    this.masteryLabel = masteryLabel;
  }

  @NonNull
  public static KpGrammarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when the parent adds the view itself. Pass true to add the view to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpGrammarItemBinding>inflateInternal(inflater, R.layout.layout_kp_grammar_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpGrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the XML layout params on the root are ignored until the view
    // is placed.
    return ViewDataBinding.<KpGrammarItemBinding>inflateInternal(inflater, R.layout.layout_kp_grammar_item, null, false, component);
  }

  public static KpGrammarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpGrammarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of a layout_kp_grammar_item tree.
    return (KpGrammarItemBinding)bind(component, view, R.layout.layout_kp_grammar_item);
  }
}
