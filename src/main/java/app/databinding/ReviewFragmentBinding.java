/*
 * Typed holder for the review_fragment layout: fifteen final view fields set once by the
 * constructor, plus static factories that inflate that layout or attach to a view already inflated
 * from it. Every factory without a component argument fetches DataBindingUtil's default component
 * and forwards to its overload. That overload calls inflateInternal or bind with
 * R.layout.review_fragment and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.DifficultKpCard;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class ReviewFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RCRelativeLayout alphaBet;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final YSTextview courseTitle;

  @NonNull
  public final DifficultKpCard kpCard;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RCRelativeLayout kanjiCourse;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final DorsaRaCardView cardView;



  /**
   * Parameters map one-to-one onto fields in this order, and callers pass views by position.
   * Swapping two parameters of the same type, such as titleView and courseTitle or iconView and
   * arrowView, still compiles but wires the wrong views.
   */
  public ReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RCRelativeLayout alphaBet, ImageView iconView,
                                   YSTextview titleView, RelativeLayout infoLayout,
                                   YSTextview courseTitle, DifficultKpCard kpCard,
                                   ImageView arrowView, RCRelativeLayout kanjiCourse,
                                   LinearLayout contentLayout, NestedScrollView scrollView,
                                   YSProgressBar progressBar, View divider, YSTextview footerText,
                                   ConstraintLayout bottomLayout, DorsaRaCardView cardView) {
    // Fields are assigned after super returns, so any superclass code that runs during
    // construction sees them still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaBet = alphaBet;
    this.iconView = iconView;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.courseTitle = courseTitle;
    this.kpCard = kpCard;
    this.arrowView = arrowView;
    this.kanjiCourse = kanjiCourse;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.divider = divider;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;

  }
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate, using DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
    // With a null parent and attachToParent false, the root is inflated detached, and its layout_
    // attributes have no parent to build LayoutParams from until it is added somewhere.
    return (ReviewFragmentBinding)inflateInternal(inflater, R.layout.review_fragment, null, false, component);
  }

  @NonNull
  public static ReviewFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root's layout_ attributes be read; with attachToParent true, the
    // inflated root is also added to parent.
    return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ReviewFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ReviewFragmentBinding)inflateInternal(inflater, R.layout.review_fragment, parent, attachToParent, component);
  }
  public static ReviewFragmentBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component to the overload that binds against
    // R.layout.review_fragment.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {

    // The library looks up the binding class for this layout id and builds it over view; the cast
    // fails with ClassCastException if that class is not a ReviewFragmentBinding.
    return (ReviewFragmentBinding)bind(component, view, R.layout.review_fragment);

  }


}
