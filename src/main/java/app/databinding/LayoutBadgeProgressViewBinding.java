/*
 * Gives typed, final references to four views from the layout_badge_progress_view layout, with no
 * bindable variables, so callers set content directly on those fields. Instances come from the
 * inflate overloads or from bind, all resolved against R.layout.layout_badge_progress_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.RoundCornerProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutBadgeProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * titleText and subtitleText are both YSTextview, so swapping those two arguments still compiles
   * but wires each field to the other view.
   */
  public LayoutBadgeProgressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, YSTextview titleText,
      RoundCornerProgressBar progressBar, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static LayoutBadgeProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload with no parent and attachToRoot false, so the root comes back
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBadgeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutBadgeProgressViewBinding>inflateInternal(inflater, R.layout.layout_badge_progress_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBadgeProgressViewBinding>inflateInternal(inflater, R.layout.layout_badge_progress_view, null, false, component);
  }

  public static LayoutBadgeProgressViewBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBadgeProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (LayoutBadgeProgressViewBinding)bind(component, view, R.layout.layout_badge_progress_view);
  }
}
