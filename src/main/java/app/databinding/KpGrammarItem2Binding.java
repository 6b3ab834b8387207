/*
 * Exposes nine views of layout_kp_grammar_item_2 and no binding variables. The views are a header
 * with title text and mastery label, a content area, a button row with two image buttons, and top
 * and bottom dividers. Each reference is final and assigned once in the constructor, so callers
 * read these fields rather than look views up by id. inflate creates the layout and bind wraps one
 * that already exists. The short overloads supply the default component, and the four- and
 * two-argument forms carry the layout id.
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

public abstract class KpGrammarItem2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton courseExamplesButton;

  @NonNull
  public final ImageButton grammarBookButton;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final View bottomDivider;

  public KpGrammarItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton courseExamplesButton, RelativeLayout headerLayout, View topDivider,
      ImageButton grammarBookButton, YSTextview titleText, LinearLayout buttonRow,
      ConstraintLayout contentLayout, MasteryLabel masteryLabel, View bottomDivider) {
    // The parameter order interleaves unrelated views, and two pairs share a type:
    // courseExamplesButton and grammarBookButton are ImageButtons, and topDivider and
    // bottomDivider are Views. Within each pair, swapped arguments compile but store the wrong
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseExamplesButton = courseExamplesButton;
    this.headerLayout = headerLayout;
    this.topDivider = topDivider;
    this.grammarBookButton = grammarBookButton;
    this.titleText = titleText;
    this.buttonRow = buttonRow;
    this.contentLayout = contentLayout;
    this.masteryLabel = masteryLabel;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static KpGrammarItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpGrammarItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params. With true, the item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KpGrammarItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the two-argument overload, so change both together.
    return ViewDataBinding.<KpGrammarItem2Binding>inflateInternal(inflater, R.layout.layout_kp_grammar_item_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KpGrammarItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpGrammarItem2Binding>inflateInternal(inflater, R.layout.layout_kp_grammar_item_2, null, false, component);
  }

  public static KpGrammarItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpGrammarItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from layout_kp_grammar_item_2, because the binding found for it is
    // cast to this class.
    return (KpGrammarItem2Binding)bind(component, view, R.layout.layout_kp_grammar_item_2);
  }
}
