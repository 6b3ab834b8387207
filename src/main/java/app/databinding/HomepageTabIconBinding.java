/*
 * Holds typed references to eight views of layout_homepage_tab_icon: two LottieAnimationViews
 * named bell and gift, selected and unselected icons, a label, a red dot and two layouts. The
 * constructor stores them in final fields. The static inflate and bind overloads route through
 * ViewDataBinding with that single layout id, defaulting the component to DataBindingUtil's.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class HomepageTabIconBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bell;

  @NonNull
  public final LottieAnimationView gift;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final YSTextview label;

  @NonNull
  public final ImageView reddot;

  /**
   * A RelativeLayout inside the layout. The static inflate methods' root parameter is a different
   * thing: the parent to inflate into.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RCImageView iconUnselect;

  public HomepageTabIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bell, LottieAnimationView gift, FrameLayout container,
      ImageView iconSelect, YSTextview label, ImageView reddot, RelativeLayout root, RCImageView iconUnselect) {
    // Arguments are positional. bell and gift share LottieAnimationView, and iconSelect and reddot
    // share ImageView, so swapping either pair compiles but wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.bell = bell;
    this.gift = gift;
    this.container = container;
    this.iconSelect = iconSelect;
    this.label = label;
    this.reddot = reddot;
    this.root = root;
    this.iconUnselect = iconUnselect;
  }

  @NonNull
  public static HomepageTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the tab view is
    // returned detached and the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomepageTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomepageTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageTabIconBinding>inflateInternal(inflater, R.layout.layout_homepage_tab_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomepageTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomepageTabIconBinding>inflateInternal(inflater, R.layout.layout_homepage_tab_icon, null, false, component);
  }

  public static HomepageTabIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageTabIconBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if the binding found for view is of another class.
    return (HomepageTabIconBinding)bind(component, view, R.layout.layout_homepage_tab_icon);
  }
}
