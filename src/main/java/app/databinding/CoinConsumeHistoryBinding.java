/*
 * Typed holder for six views of R.layout.activity_coin_consume_history, with static factories that
 * either inflate that layout or bind a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class CoinConsumeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views given by a concrete subclass. The fields are final and marked non-null, so
   * each view must be resolved before this call and stays fixed afterwards.
   */
  public CoinConsumeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleView, AppCompatImageView iconView, HeaderBar header,
      ConstraintLayout rootLayout, YSProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.header = header;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the view is not attached; it
   * forwards to the deprecated two-argument overload.
   */
  @NonNull
  public static CoinConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and when attachToRoot is true it also becomes the parent of
   * the new view.
   */
  @NonNull
  public static CoinConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads are the ones that name the layout; the non-deprecated overloads only
   * add the default component before calling them.
   */
  @NonNull
  @Deprecated
  public static CoinConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinConsumeHistoryBinding>inflateInternal(inflater, R.layout.activity_coin_consume_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoinConsumeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoinConsumeHistoryBinding>inflateInternal(inflater, R.layout.activity_coin_consume_history, null, false, component);
  }

  /**
   * For a view inflated elsewhere; the cast relies on that view having come from
   * activity_coin_consume_history.
   */
  public static CoinConsumeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinConsumeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoinConsumeHistoryBinding)bind(component, view, R.layout.activity_coin_consume_history);
  }
}
