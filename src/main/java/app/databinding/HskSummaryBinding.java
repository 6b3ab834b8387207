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
 * Binding for activity_hsk_summart, with twenty views set once by the constructor.
 */
public abstract class HskSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout powerFlowOne;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final ReadingHeaderBar header;

  @NonNull
  public final GradientLayout gradientOne;

  @NonNull
  public final GradientLayout gradientTwo;

  @NonNull
  public final ReadingInfoView infoView;

  @NonNull
  public final ImageView icon;

  /**
   * titleText and bodyText are plain TextViews, not YSTextviews.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LessonDownloadProgressView downloadProgress;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearOne;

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
  public final PowerFlowLayout powerFlowTwo;

  /**
   * Same-typed parameters include two PowerFlowLayouts, three Views (viewOne, viewTwo, divider),
   * two GradientLayouts, two TextViews, two LinearLayouts and two ReadingStepViews. Passing two of
   * one type in swapped order compiles but binds the wrong views, so keep this order.
   */
  public HskSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout powerFlowOne, View viewOne, View viewTwo, YSProgressBar progress,
      ReadingHeaderBar header, GradientLayout gradientOne, GradientLayout gradientTwo,
      ReadingInfoView infoView, ImageView icon, TextView titleText,
      LessonDownloadProgressView downloadProgress, RelativeLayout relativeLayout,
      LinearLayout linearOne, TextView bodyText, LinearLayout linearTwo, NestedScrollView scrollView,
      View divider, ReadingStepView stepOne, ReadingStepView stepTwo, PowerFlowLayout powerFlowTwo) {
    // The local field count goes to ViewDataBinding unchanged, before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.powerFlowOne = powerFlowOne;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.progress = progress;
    this.header = header;
    this.gradientOne = gradientOne;
    this.gradientTwo = gradientTwo;
    this.infoView = infoView;
    this.icon = icon;
    this.titleText = titleText;
    this.downloadProgress = downloadProgress;
    this.relativeLayout = relativeLayout;
    this.linearOne = linearOne;
    this.bodyText = bodyText;
    this.linearTwo = linearTwo;
    this.scrollView = scrollView;
    this.divider = divider;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.powerFlowTwo = powerFlowTwo;
  }

  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout name is activity_hsk_summart, as spelled in the resources. Inflates with no
    // parent and no attach.
    return ViewDataBinding.<HskSummaryBinding>inflateInternal(inflater, R.layout.activity_hsk_summart, null, false, component);
  }

  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskSummaryBinding>inflateInternal(inflater, R.layout.activity_hsk_summart, root, attachToRoot, component);
  }

  public static HskSummaryBinding bind(@NonNull View view) {
    // The view must be the root of activity_hsk_summart for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (HskSummaryBinding)bind(component, view, R.layout.activity_hsk_summart);
  }
}
