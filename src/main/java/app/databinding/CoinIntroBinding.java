/*
 * Gives typed access to the header bar and the content LinearLayout of
 * R.layout.activity_coin_intro. Every inflate and bind overload reduces to one ViewDataBinding
 * call with this layout id. When no component is passed, DataBindingUtil's default component is
 * used.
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
import com.dorsara.cn.widget.HeaderBar;

public abstract class CoinIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * Subclasses call this with the root view and both child views. The superclass records the root
   * first, and then the two final fields are set here and nowhere else.
   */
  public CoinIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, HeaderBar headerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerBar = headerBar;
  }

  @NonNull
  public static CoinIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoinIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CoinIntroBinding>inflateInternal(inflater, R.layout.activity_coin_intro, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CoinIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false. The layout is
    // inflated on its own, and the caller attaches the returned root later.
    return ViewDataBinding.<CoinIntroBinding>inflateInternal(inflater, R.layout.activity_coin_intro, null, false, bindingComponent);
  }

  public static CoinIntroBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() is null unless the app has set a default, so the
    // deprecated overload below receives that value.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoinIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CoinIntroBinding)bind(bindingComponent, view, R.layout.activity_coin_intro);
  }
}
