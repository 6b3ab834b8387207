/*
 * Wraps one inflated coin_consume_history_item row. It exposes three YSTextview fields, a
 * CoinItemView and the LinearLayout around it, each set once in the constructor. Callers get an
 * instance from inflate, which creates fresh views, or from bind, which attaches to a row already
 * built from that layout. Both paths go through ViewDataBinding with
 * R.layout.coin_consume_history_item and, unless a component is given, DataBindingUtil's default
 * component.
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
import com.dorsara.cn.widget.CoinItemView;
import com.dorsara.cn.widget.YSTextview;

public abstract class CoinConsumeHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview cost;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final CoinItemView coinItemView;

  @NonNull
  public final YSTextview dateText;

  @NonNull
  public final YSTextview titleText;

  /**
   * The cost, dateText and titleText parameters are all YSTextview and do not follow the
   * field order. A reordered argument list compiles yet shows text in the wrong view.
   */
  public CoinConsumeHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinLayout, YSTextview cost, CoinItemView coinItemView, YSTextview dateText,
      YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cost = cost;
    this.coinLayout = coinLayout;
    this.coinItemView = coinItemView;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  /**
   * Even with attachToRoot false, root still supplies the parent LayoutParams for the row's root
   * element. This matters when a list adds the row itself and the row's layout_ attributes must
   * still apply.
   */
  @NonNull
  public static CoinConsumeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinConsumeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinConsumeHistoryItemBinding>inflateInternal(inflater, R.layout.coin_consume_history_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the XML root are not turned into LayoutParams
   * until the caller adds the row to a container.
   */
  @NonNull
  public static CoinConsumeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinConsumeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoinConsumeHistoryItemBinding>inflateInternal(inflater, R.layout.coin_consume_history_item, null, false, component);
  }

  /**
   * Pass the root view of a coin_consume_history_item row, for example a recycled item view. The
   * binding is resolved for that layout id and cast to this type.
   */
  public static CoinConsumeHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinConsumeHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoinConsumeHistoryItemBinding)bind(component, view, R.layout.coin_consume_history_item);
  }
}
