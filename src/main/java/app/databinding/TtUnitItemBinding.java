/*
 * Gives typed access to the tt_unit_item layout and exposes five views: an animated state icon, a
 * finished icon, a static state icon, and title and subtitle texts. Its static helpers either bind
 * a view that already exists or inflate the layout anew. They fill in DataBindingUtil's default
 * component where none is passed, and every path ends in bind or inflateInternal with the same
 * layout id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class TtUnitItemBinding extends ViewDataBinding {
  /**
   * animateStateIcon is a LottieAnimationView, while stateIcon and finishedIcon are plain
   * ImageViews; callers can choose between them for the state display.
   */
  @NonNull
  public final LottieAnimationView animateStateIcon;

  @NonNull
  public final ImageView finishedIcon;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * The subclass must pass the five views in this parameter order; they are assigned once and stay
   * final.
   */
  public TtUnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animateStateIcon, ImageView finishedIcon, ImageView stateIcon,
      YSTextview titleText, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateStateIcon = animateStateIcon;
    this.finishedIcon = finishedIcon;
    this.stateIcon = stateIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TtUnitItemBinding fromView(@NonNull View view) {
    // Delegates with the default component so the call matches the deprecated variant's result.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtUnitItemBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the object bind returns for tt_unit_item is an instance of this
    // class.
    return (TtUnitItemBinding)bind(component, view, R.layout.tt_unit_item);
  }

  @NonNull
  public static TtUnitItemBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TtUnitItemBinding fromInflaterWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the component is filled in here; parent and attach flag pass through unchanged.
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtUnitItemBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return inflateInternal(inflater, R.layout.tt_unit_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TtUnitItemBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is returned unattached.
    return inflateInternal(inflater, R.layout.tt_unit_item, null, false, component);
  }
}
