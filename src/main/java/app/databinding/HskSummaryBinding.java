/*
 * Holds final references to the twenty views of the activity_hsk_summart layout. Among them are a
 * NestedScrollView, two ReadingStepView steps, two PowerFlowLayouts, a ReadingHeaderBar, a
 * ReadingInfoView and two progress views of different types. The binding builds itself by
 * inflating that layout or by binding an existing view of it. The overloads that omit the
 * component take the default data-binding component and delegate, so every route uses the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.ReadingHeaderBar;
import com.dorsara.cn.ui.story.ReadingInfoView;
import com.dorsara.cn.ui.story.ReadingStepView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Abstract; an instance comes only from the static inflate and bind methods.
 */
public abstract class HskSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout autherLayout;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final YSProgressBar hcprogress;

  @NonNull
  public final ReadingHeaderBar headerBar;

  @NonNull
  public final GradientLayout gradientOne;

  @NonNull
  public final GradientLayout gradientTwo;

  @NonNull
  public final ReadingInfoView infoView;

  @NonNull
  public final ImageView lessonImg;

  /**
   * titleText and bodyText are plain TextView, unlike the YSTextview labels in the other bindings
   * here.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LessonDownloadProgressView loadingResource;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final ReadingStepView stepOne;

  @NonNull
  public final ReadingStepView stepTwo;

  @NonNull
  public final PowerFlowLayout tagLayout;

  /**
   * Arguments are stored by position. viewOne, viewTwo and divider are all plain View, and
   * autherLayout and tagLayout are both PowerFlowLayout, so swapping them in a call compiles but
   * misassigns the fields.
   */
  public HskSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout autherLayout, View viewOne, View viewTwo, YSProgressBar hcprogress,
      ReadingHeaderBar headerBar, GradientLayout gradientOne, GradientLayout gradientTwo,
      ReadingInfoView infoView, ImageView lessonImg, TextView titleText,
      LessonDownloadProgressView loadingResource, RelativeLayout relativeLayout,
      LinearLayout premiumLayout, TextView bodyText, LinearLayout linearTwo, NestedScrollView scrollView,
      View divider, ReadingStepView stepOne, ReadingStepView stepTwo, PowerFlowLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autherLayout = autherLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.hcprogress = hcprogress;
    this.headerBar = headerBar;
    this.gradientOne = gradientOne;
    this.gradientTwo = gradientTwo;
    this.infoView = infoView;
    this.lessonImg = lessonImg;
    this.titleText = titleText;
    this.loadingResource = loadingResource;
    this.relativeLayout = relativeLayout;
    this.premiumLayout = premiumLayout;
    this.bodyText = bodyText;
    this.linearTwo = linearTwo;
    this.scrollView = scrollView;
    this.divider = divider;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.tagLayout = tagLayout;
  }

  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must attach the returned root view itself.
    return ViewDataBinding.<HskSummaryBinding>inflateInternal(inflater, R.layout.activity_hsk_summart, null, false, component);
  }

  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as bind, so both paths describe one view hierarchy.
    return ViewDataBinding.<HskSummaryBinding>inflateInternal(inflater, R.layout.activity_hsk_summart, root, attachToRoot, component);
  }

  public static HskSummaryBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view that is the root of an inflated activity_hsk_summart layout can be cast to this
    // type.
    return (HskSummaryBinding)bind(component, view, R.layout.activity_hsk_summart);
  }
}
