/*
 * Provides typed handles to the views of R.layout.fragment_q2005: a scroll area, a footer, a
 * divider, title and subtitle texts, a close button and a gradient layout. It also holds paired
 * CardView and TextView handles for a true option and a false option. The class declares no
 * bindable variables, so after getting an instance through inflateView or bindView, callers drive
 * the views directly through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ2005Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LessonButton closeButton;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final CardView falseContainer;

  @NonNull
  public final TextView falseTxt;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final CardView trueContainer;

  @NonNull
  public final TextView trueTxt;

  /**
   * Thirteen views are assigned by position. The two CardViews share a type, as do the TextViews
   * and the YSTextviews, so swapping trueContainer with falseContainer, or trueTxt with falseTxt,
   * compiles and silently inverts the two choices.
   */
  public FragmentQ2005Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, LessonButton closeButton, YSTextview titleText, CardView falseContainer,
      TextView falseTxt, GradientLayout gradientLayout, RelativeLayout main,
      NestedScrollView scrollView, ConstraintLayout footerLayout, View dividerView,
      YSTextview subtitleText, CardView trueContainer, TextView trueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.falseContainer = falseContainer;
    this.falseTxt = falseTxt;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.trueContainer = trueContainer;
    this.trueTxt = trueTxt;
  }

  @NonNull
  public static FragmentQ2005Binding inflateView(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload, so the screen is inflated with no parent and
    // left unattached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ2005Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root just for layout
    // parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ2005Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ2005Binding>inflateInternal(inflater, R.layout.fragment_q2005, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ2005Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ2005Binding>inflateInternal(inflater, R.layout.fragment_q2005, null, false, component);
  }

  public static FragmentQ2005Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ2005Binding bindView(@NonNull View view, @Nullable Object component) {
    // bind is given the fragment_q2005 layout id, and the cast assumes the view passed is that
    // layout's root.
    return (FragmentQ2005Binding)bind(component, view, R.layout.fragment_q2005);
  }
}
