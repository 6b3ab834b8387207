/*
 * Typed holder for the multiple_choose_item layout, exposing a CardView card and a
 * MotherLocaleTextView textView. Static factories inflate the layout or bind a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * forward, and each path ends in inflateInternal or bind with R.layout.multiple_choose_item, cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class MultipleChooseItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final MotherLocaleTextView textView;



  public MultipleChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardView card, MotherLocaleTextView textView) {
    // Fields are assigned after super returns, so superclass code running during construction sees
    // them null.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.textView = textView;

  }
  @NonNull
  public static MultipleChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static MultipleChooseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout_ attributes are not applied until a
    // view group adds it.
    return (MultipleChooseItemBinding)inflateInternal(inflater, R.layout.multiple_choose_item, null, false, component);
  }

  @NonNull
  public static MultipleChooseItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static MultipleChooseItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent before the binding is returned.
    return (MultipleChooseItemBinding)inflateInternal(inflater, R.layout.multiple_choose_item, parent, attachToParent, component);
  }
  public static MultipleChooseItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static MultipleChooseItemBinding bind(@NonNull View view, @Nullable Object component) {

    // Throws ClassCastException if the binding built for this layout id is some other class.
    return (MultipleChooseItemBinding)bind(component, view, R.layout.multiple_choose_item);

  }


}
