/*
 * Gives typed access to parts of R.layout.layout_ko_fc_table: a KanaItemBarsView, a barsContainer
 * LinearLayout, the left and right YSTextview and the middle RCRelativeLayout. The static inflate
 * overloads build a new tree from that layout, and the bind overloads wrap an existing one. Each
 * ends in a single ViewDataBinding call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.KanaItemBarsView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoFcTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barsContainer;

  @NonNull
  public final KanaItemBarsView kanaItemBars;

  @NonNull
  public final YSTextview leftText;

  @NonNull
  public final RCRelativeLayout middleLayout;

  @NonNull
  public final YSTextview rightText;

  /**
   * The constructor takes kanaItemBars, barsContainer, leftText, middleLayout, rightText in that
   * order, while the field declarations start with barsContainer. Subclasses must follow the
   * constructor order.
   */
  public KoFcTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KanaItemBarsView kanaItemBars, LinearLayout barsContainer, YSTextview leftText,
      RCRelativeLayout middleLayout, YSTextview rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kanaItemBars = kanaItemBars;
    this.barsContainer = barsContainer;
    this.leftText = leftText;
    this.middleLayout = middleLayout;
    this.rightText = rightText;
  }

  @NonNull
  public static KoFcTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoFcTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The deprecated overload then supplies
    // R.layout.layout_ko_fc_table.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoFcTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<KoFcTableBinding>inflateInternal(inflater, R.layout.layout_ko_fc_table, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static KoFcTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Shorthand for inflating with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<KoFcTableBinding>inflateInternal(inflater, R.layout.layout_ko_fc_table, null, false, bindingComponent);
  }

  public static KoFcTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoFcTableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from layout_ko_fc_table instead of inflating a new tree.
    return (KoFcTableBinding)bind(bindingComponent, view, R.layout.layout_ko_fc_table);
  }
}
