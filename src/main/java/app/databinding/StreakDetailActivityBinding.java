/*
 * Gives typed access to twenty-one views of layout activity_streak_detail: the header bar,
 * background and gradient views, the calendar and second buttons, icons, a progress bar and
 * several text views. It declares no bindable variables, so it only hands out references. Creation
 * goes through the static inflate or bind overloads. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating to inflateInternal or
 * ViewDataBinding.bind with the activity_streak_detail id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.FunctionButton;
import com.dorsara.cn.widget.GeneralBackground2;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class StreakDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final FunctionButton calendarBtn;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final GeneralBackground2 generateBg;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FunctionButton secondButton;

  @NonNull
  public final View sheildDelegate;

  @NonNull
  public final AppCompatImageView sheildIcon;

  @NonNull
  public final YSTextview countText;

  @NonNull
  public final View separator;

  @NonNull
  public final RCProgressBar progressBar;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final YSTextview statText1;

  @NonNull
  public final YSTextview statText2;

  @NonNull
  public final YSTextview sub1;

  @NonNull
  public final YSTextview sub2;

  @NonNull
  public final YSTextview todayEarnedXp;

  /**
   * Arguments are stored in the field of the same name, in this order. The subclass must match it
   * exactly. Same-typed arguments can be swapped without any error, wiring the wrong view: seven
   * YSTextview, four AppCompatImageView, two FunctionButton and two plain View parameters (sheildDelegate
   * and separator).
   */
  public StreakDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientLayout, FunctionButton calendarBtn, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, YSTextview titleText, YSTextview subtitleText,
      GeneralBackground2 generateBg, HeaderBar headerBar, LinearLayout mainContainer,
      FunctionButton secondButton, View sheildDelegate, AppCompatImageView sheildIcon,
      YSTextview countText, View separator, RCProgressBar progressBar, AppCompatImageView starIcon,
      YSTextview statText1, YSTextview statText2, YSTextview sub1, YSTextview sub2,
      YSTextview todayEarnedXp) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observable
    // fields from it. The fields below are set once and, being final, cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.calendarBtn = calendarBtn;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.generateBg = generateBg;
    this.headerBar = headerBar;
    this.mainContainer = mainContainer;
    this.secondButton = secondButton;
    this.sheildDelegate = sheildDelegate;
    this.sheildIcon = sheildIcon;
    this.countText = countText;
    this.separator = separator;
    this.progressBar = progressBar;
    this.starIcon = starIcon;
    this.statText1 = statText1;
    this.statText2 = statText2;
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.todayEarnedXp = todayEarnedXp;
  }

  @NonNull
  public static StreakDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Path without a component: it supplies the default component and uses the two-argument form
    // below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreakDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component. The four-argument form then inflates activity_streak_detail,
    // using root for layout parameters and attaching to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the library's binding for activity_streak_detail as this type.
    return ViewDataBinding.<StreakDetailActivityBinding>inflateInternal(inflater, R.layout.activity_streak_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StreakDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a window or a view.
    return ViewDataBinding.<StreakDetailActivityBinding>inflateInternal(inflater, R.layout.activity_streak_detail, null, false, component);
  }

  public static StreakDetailActivityBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_streak_detail, for example by
    // setContentView; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreakDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this class.
    return (StreakDetailActivityBinding)bind(component, view, R.layout.activity_streak_detail);
  }
}
