/*
 * Binds layout R.layout.home_fragment for Android data binding, with one bindable ReviewViewModel
 * named vm. Callers either inflate the layout through a static inflate overload or wrap an
 * existing root with bind, and all of these pass home_fragment to ViewDataBinding. The constructor
 * stores a final reference to every identified view, including custom widgets such as
 * DiscountBanner, MissionEntryView and DorsaRaCardView alongside plain layouts. The model is
 * supplied afterwards through setVm, which the concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.challenge.view.MissionEntryView;
import com.dorsara.cn.widget.DiscountBanner;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

import app.course.progress2.ReviewViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout topGradient;

  @NonNull
  public final DiscountBanner bannerLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout addCourseBtn;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final YSTextview appTitle;

  @NonNull
  public final GradientLayout topGradient2;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final MissionEntryView missionEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RCRelativeLayout rcFirst;

  @NonNull
  public final RCRelativeLayout coinLayout;

  @NonNull
  public final RCRelativeLayout rcThird;

  @NonNull
  public final RCImageView rcImage;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview titleText;

  /**
   * Null until setVm is called; the constructor does not set it, and Bindable exposes it to layout
   * expressions.
   */
  @Bindable
  public ReviewViewModel vm;

  /**
   * Parameters follow a different order from the field block, with topGradient and topGradient2
   * last. Many share a type, with four YSTextview and three each of FrameLayout, LinearLayout and
   * RCRelativeLayout, so swapping two of the same type compiles but misbinds the fields.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FrameLayout frameFirst, RCRelativeLayout rcFirst,
      YSTextview titleText, YSTextview subtitleText, ImageView bannerBg,
      DiscountBanner bannerLayout, YSTextview appTitle, LinearLayout linearSecond,
      FrameLayout addCourseBtn, RCRelativeLayout coinLayout, AppCompatImageView iconImage,
      View dividerView, RCImageView rcImage, MissionEntryView missionEntry,
      DorsaRaCardView cardView, ImageView imageSecond, RecyclerView recyclerView,
      LinearLayout linearThird, FrameLayout frameThird, RCRelativeLayout rcThird,
      YSTextview footerText, GradientLayout topGradient, GradientLayout topGradient2) {
    // Runs before any field assignment and gives ViewDataBinding the component, root view and
    // observed local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.topGradient = topGradient;
    this.bannerLayout = bannerLayout;
    this.dividerView = dividerView;
    this.frameFirst = frameFirst;
    this.addCourseBtn = addCourseBtn;
    this.frameThird = frameThird;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.bannerBg = bannerBg;
    this.imageSecond = imageSecond;
    this.appTitle = appTitle;
    // topGradient and topGradient2 are separate GradientLayout views; each must stay paired with
    // its own parameter.
    this.topGradient2 = topGradient2;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.missionEntry = missionEntry;
    this.recyclerView = recyclerView;
    this.rcFirst = rcFirst;
    this.coinLayout = coinLayout;
    this.rcThird = rcThird;
    this.rcImage = rcImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Abstract; how vm is stored and applied to the views is defined by the concrete subclass.
   */
  public abstract void setVm(@Nullable ReviewViewModel vm);

  @Nullable
  public ReviewViewModel getVm() {
    // Returns vm as last stored, or null if setVm has not run.
    return vm;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true with a non-null root adds the
    // inflated tree to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates home_fragment, and the explicit type argument returns it as this class without a
    // cast.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root in a container
    // itself.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    // Wraps a home_fragment root that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast here.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
