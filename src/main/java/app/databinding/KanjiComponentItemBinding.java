/*
 * Holds the views of R.layout.layout_kanji_component_item: a ConstraintLayout root, title and
 * subtitle TextViews, a MotherLocaleTextView and two FrameLayouts on the left and right. There are
 * no bindable variables or binding logic; the constructor only stores the six views a concrete
 * subclass passes in. The inflate overloads create a new tree and the bind overloads wrap an
 * existing one, all through ViewDataBinding calls keyed on that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class KanjiComponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MotherLocaleTextView localeText;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final TextView subtitleText;

  public KanjiComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, MotherLocaleTextView localeText,
      FrameLayout leftFrame, FrameLayout rightFrame, TextView subtitleText) {
    // The superclass takes the component, root and observed-field count before any view is stored.
    // Each view is then assigned once to a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.localeText = localeText;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static KanjiComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanjiComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and hands off to the two-argument overload, which inflates with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanjiComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the top element. With attachToRoot true, the new tree is
    // also added to root.
    return ViewDataBinding.<KanjiComponentItemBinding>inflateInternal(inflater, R.layout.layout_kanji_component_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanjiComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the item comes back detached. Layout params on its
    // top element are dropped, since there is no parent to build them from.
    return ViewDataBinding.<KanjiComponentItemBinding>inflateInternal(inflater, R.layout.layout_kanji_component_item, null, false, component);
  }

  public static KanjiComponentItemBinding bind(@NonNull View view) {
    // Same as bind(view, DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanjiComponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from layout_kanji_component_item. The binding
    // found for that layout id is cast to this type.
    return (KanjiComponentItemBinding)bind(component, view, R.layout.layout_kanji_component_item);
  }
}
