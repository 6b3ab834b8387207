/*
 * Holds the four views of R.layout.layout_ko_meta_formula_item and provides inflate and bind entry
 * points for it. The concrete subclass passes the views to the constructor, which keeps each in a
 * final field. Short factory overloads add DataBindingUtil's default component and defer to the
 * deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoMetaFormulaItemBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast to reach anything beyond View's own methods.
   */
  @NonNull
  public final View flashBg;

  @NonNull
  public final RCRelativeLayout formulaContainer;

  @NonNull
  public final YSTextview primaryText;

  @NonNull
  public final YSTextview secondaryText;

  /**
   * primaryText and secondaryText are both YSTextview, so swapping those two arguments would
   * compile; the order must match the field order.
   */
  public KoMetaFormulaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View flashBg, RCRelativeLayout formulaContainer, YSTextview primaryText,
      YSTextview secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashBg = flashBg;
    this.formulaContainer = formulaContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static KoMetaFormulaItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list items, pass the parent with attachToParent false: the root gets the parent's layout
   * params but is left for the container to add.
   */
  @NonNull
  public static KoMetaFormulaItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaFormulaItemBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KoMetaFormulaItemBinding>inflateInternal(inflater, R.layout.layout_ko_meta_formula_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaFormulaItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KoMetaFormulaItemBinding>inflateInternal(inflater, R.layout.layout_ko_meta_formula_item, null, false, component);
  }

  public static KoMetaFormulaItemBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaFormulaItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree rather than inflating one; the cast relies on the layout id selecting
    // this class.
    return (KoMetaFormulaItemBinding)bind(component, view, R.layout.layout_ko_meta_formula_item);
  }
}
