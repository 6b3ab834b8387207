/*
 * Declares the abstract binding for a grammar list item layout and exposes its sixteen views as
 * public final fields, which the constructor fills from the mapped tree. The static inflate and
 * bind overloads all funnel into two library calls, inflateInternal and bind, with the same layout
 * id. The overloads without a component argument supply DataBindingUtil's default component.
 * Concrete subclasses supply the view mapping and the rebinding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class GrammarItemBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ImageButton collect1;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout contentContainer1;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton delete1;

  @NonNull
  public final YSTextview grammarTitle;

  @NonNull
  public final YSTextview romajiText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final MasteryLabel masteryLabel1;

  @NonNull
  public final LinearLayout footer;

  /**
   * Stores each view exactly as given; several parameters share a type, such as collect and
   * collect1, so passing them in the wrong order swaps the fields without any error.
   */
  public GrammarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, ImageButton collect, ImageButton collect1,
      RelativeLayout leftLayout, RelativeLayout contentContainer1, ConstraintLayout contentLayout,
      ImageButton delete, ImageButton delete1, YSTextview grammarTitle, YSTextview romajiText,
      LinearLayout firstRow, LinearLayout secondRow, FrameLayout container, MasteryLabel masteryLabel,
      MasteryLabel masteryLabel1, LinearLayout footer) {
    // Passes the component, the root and the number of observed local fields to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.collect = collect;
    this.collect1 = collect1;
    this.leftLayout = leftLayout;
    this.contentContainer1 = contentContainer1;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.delete1 = delete1;
    this.grammarTitle = grammarTitle;
    this.romajiText = romajiText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.container = container;
    this.masteryLabel = masteryLabel;
    this.masteryLabel1 = masteryLabel1;
    this.footer = footer;
  }

  @NonNull
  public static GrammarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with a non-null root and attachToRoot false, the root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grammar item layout and returns the binding created for it; the explicit type
    // argument sets the return type, so no cast is needed.
    return ViewDataBinding.<GrammarItemBinding>inflateInternal(inflater, R.layout.layout_loced_kp_grammar_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GrammarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a parent and stays
    // detached.
    return ViewDataBinding.<GrammarItemBinding>inflateInternal(inflater, R.layout.layout_loced_kp_grammar_item, null, false, component);
  }

  public static GrammarItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this grammar item layout.
    return (GrammarItemBinding)bind(component, view, R.layout.layout_loced_kp_grammar_item);
  }
}
