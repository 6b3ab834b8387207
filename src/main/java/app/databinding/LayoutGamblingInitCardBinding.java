/*
 * Binds layout_gambling_init_card: two YSTextview texts, an ImageView, two plain View fields named
 * frontView and backView, and a card view. The constructor stores these as final fields. The
 * static inflate methods build the layout with a chosen or default component and an optional
 * parent. The bind methods attach to a view already inflated from this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class LayoutGamblingInitCardBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, so callers that need a specific widget must cast. The field is non-null
   * and final.
   */
  @NonNull
  public final View frontView;

  @NonNull
  public final View backView;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * titleText and subtitleText share the YSTextview type, and frontView and backView share View.
   * Swapping either pair compiles but connects the wrong view.
   */
  public LayoutGamblingInitCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview titleText, ImageView imageView, View frontView, View backView,
      DorsaRaCardView cardView, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.frontView = frontView;
    this.backView = backView;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static LayoutGamblingInitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGamblingInitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form with the default component; attachToRoot only takes effect when root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGamblingInitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGamblingInitCardBinding>inflateInternal(inflater, R.layout.layout_gambling_init_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGamblingInitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGamblingInitCardBinding>inflateInternal(inflater, R.layout.layout_gambling_init_card, null, false, component);
  }

  public static LayoutGamblingInitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGamblingInitCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGamblingInitCardBinding)bind(component, view, R.layout.layout_gambling_init_card);
  }
}
