/*
 * Exposes the views of activity_user_level_select as typed final fields. These are the status bar
 * and overlay views, a background, two card views, a header, left and right icons, the title,
 * subtitle and footer texts, and a progress bar. It declares no bindable variables, so it only
 * holds view references captured once at construction. inflate creates a new tree from the layout
 * and bind wraps one already inflated; the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GeneralBackground;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract  class ActivityUserLevelSelectBinding extends ViewDataBinding {

  @NonNull
  public final View statusBar;

  @NonNull
  public final View overlay;

  @NonNull
  public final GeneralBackground background;

  @NonNull
  public final DorsaRaCardView completeNew;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final DorsaRaCardView knowSth;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final YSTextview footerText;

  /**
   * Twelve view references arrive in one fixed order after the three ViewDataBinding arguments.
   * Swapping two of the same type, such as iconLeft and iconRight or the two card views, still
   * compiles but wires the wrong views.
   */
  public ActivityUserLevelSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statusBar, View overlay, GeneralBackground background,
      DorsaRaCardView completeNew, HeaderBar header, ImageView iconLeft, ImageView iconRight,
      YSTextview titleText, DorsaRaCardView knowSth, YSTextview subtitleText,
      YSProgressBar progress, YSTextview footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.overlay = overlay;
    this.background = background;
    this.completeNew = completeNew;
    this.header = header;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.knowSth = knowSth;
    this.subtitleText = subtitleText;
    this.progress = progress;
    this.footerText = footerText;
  }

  @NonNull
  public static ActivityUserLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when root is non-null and attachToRoot is true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserLevelSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_level_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a view hierarchy
    // itself.
    return (ActivityUserLevelSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_level_select, null, false, component);
  }

  public static ActivityUserLevelSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLevelSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserLevelSelectBinding)bind(component, view, R.layout.activity_user_level_select);
  }
}
