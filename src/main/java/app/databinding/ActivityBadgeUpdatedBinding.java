/*
 * Holds typed references to the seventeen views of R.layout.activity_badge_updated and offers the
 * ways to obtain a binding for that layout. The inflate methods build a new view tree from the
 * layout, while the bind methods wrap a tree inflated elsewhere. Each short overload supplies
 * DataBindingUtil's default component and delegates to the deprecated overload that accepts one. A
 * concrete subclass passes the views to the constructor, which stores each once in a final field,
 * so callers read views from these fields instead of looking them up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class ActivityBadgeUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badge;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final GradientLayout gradientBg;

  @NonNull
  public final ImageView light1;

  @NonNull
  public final ImageView light2;

  @NonNull
  public final ImageView light3;

  @NonNull
  public final LinearLayout bottomLeftRow;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView pilow;

  @NonNull
  public final LessonButton shareButton;

  @NonNull
  public final View step;

  @NonNull
  public final YSTextview title;

  /**
   * Expects the component, the root and the number of observable fields to track, then the
   * seventeen views in the same order as the fields. The compiler does not check adjacent
   * parameters of one type, such as titleText and subtitleText or light1 to light3, so their order
   * must match the caller's.
   */
  public ActivityBadgeUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badge, YSTextview titleText, YSTextview subtitleText,
      AppCompatImageView bg, LessonButton button, LinearLayout buttonsLayout,
      LinearLayout rightRow, GradientLayout gradientBg, ImageView light1,
      ImageView light2, ImageView light3, LinearLayout bottomLeftRow,
      LinearLayout mainLayout, ImageView pilow, LessonButton shareButton,
      View step, YSTextview title) {
    // Runs first so ViewDataBinding can store the root and reserve listener slots for
    // _localFieldCount observables before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bg = bg;
    this.button = button;
    this.buttonsLayout = buttonsLayout;
    this.rightRow = rightRow;
    this.gradientBg = gradientBg;
    this.light1 = light1;
    this.light2 = light2;
    this.light3 = light3;
    this.bottomLeftRow = bottomLeftRow;
    this.mainLayout = mainLayout;
    this.pilow = pilow;
    this.shareButton = shareButton;
    this.step = step;
    this.title = title;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityBadgeUpdatedBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null parent supplies layout params for the root; attachToParent true also adds the root
   * to that parent.
   */
  @NonNull
  public static ActivityBadgeUpdatedBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeUpdatedBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the null-parent overload below, so a change of layout id
    // must be made in both.
    return androidx.databinding.ViewDataBinding.<ActivityBadgeUpdatedBinding>inflateInternal(inflater, R.layout.activity_badge_updated, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBadgeUpdatedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityBadgeUpdatedBinding>inflateInternal(inflater, R.layout.activity_badge_updated, null, false, component);
  }

  public static ActivityBadgeUpdatedBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBadgeUpdatedBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete subclass.
    return (ActivityBadgeUpdatedBinding)bind(component, view, R.layout.activity_badge_updated);
  }
}
