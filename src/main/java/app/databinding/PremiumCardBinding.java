/*
 * Holds typed references to every id'd view of the premium card layout, including six Guidelines,
 * along with the static methods that produce its binding. The inflate overloads all lead to
 * ViewDataBinding.inflateInternal with R.layout.layout_premium_card, and they pass the default
 * component when none is given. bind attaches a binding to a view of the same layout that is
 * already inflated. The concrete subclass created by the framework supplies all twelve views
 * through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.ArcView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class PremiumCardBinding extends ViewDataBinding {
  @NonNull
  public final ArcView arcView;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final GradientLayout gradientLayout;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing themselves. They are kept here as
   * fields like any other id'd view.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final YSTextview footerView;

  /**
   * The twelve views are assigned in parameter order. Six of them share the Guideline type, so
   * swapping two of them in a subclass call would still compile but would bind the wrong
   * guideline.
   */
  public PremiumCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcView arcView, com.dorsara.cn.widget.YSTextview titleView,
      com.dorsara.cn.widget.DorsaRaCardView cardView,
      com.dorsara.cn.widget.GradientLayout gradientLayout, Guideline guidelineTop,
      Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineCenter, Guideline guidelineMiddle, com.dorsara.cn.widget.YSTextview subtitleView,
      YSTextview footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.gradientLayout = gradientLayout;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.guidelineMiddle = guidelineMiddle;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @NonNull
  public static PremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers do not need to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PremiumCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_premium_card, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (PremiumCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_premium_card, null, false, component);
  }

  public static PremiumCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_premium_card.
    return (PremiumCardBinding)bind(component, view, R.layout.layout_premium_card);
  }
}
