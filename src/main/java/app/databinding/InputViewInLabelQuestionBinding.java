/*
 * Binds the input_view_in_label_question layout, which consists of an EditText and a plain View
 * named mask. No bindable property is declared, so callers work with the two views directly. The
 * static factories either inflate the layout or bind an existing root, and those without a
 * component argument use the default DataBindingUtil component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class InputViewInLabelQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View mask;

  public InputViewInLabelQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, View mask) {
    // Passes the component, the root view and the observed-field count to ViewDataBinding before
    // the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.mask = mask;
  }

  @NonNull
  public static InputViewInLabelQuestionBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputViewInLabelQuestionBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent true the inflated view is also added to root; with false, root only
    // supplies its layout parameters.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputViewInLabelQuestionBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload with an explicit component; inflateLayoutWithParent delegates here.
    return ViewDataBinding.<InputViewInLabelQuestionBinding>inflateInternal(inflater, R.layout.input_view_in_label_question, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static InputViewInLabelQuestionBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputViewInLabelQuestionBinding>inflateInternal(inflater, R.layout.input_view_in_label_question, null, false, component);
  }

  public static InputViewInLabelQuestionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputViewInLabelQuestionBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be an input_view_in_label_question root.
    return (InputViewInLabelQuestionBinding)bind(component, view, R.layout.input_view_in_label_question);
  }
}
