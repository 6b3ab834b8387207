/*
 * Gives direct access to the four views of the layout_badge_wall_item layout: a YSTextview, a
 * BadgeView, an ImageView and a ConstraintLayout. The class has no bindable variables, so callers
 * set content on these references themselves. Inflate creates a fresh view tree each time it is
 * called, while bind attaches to one already inflated from this layout. Overloads without a
 * component fill in the default one from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutBadgeWallItemBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview textView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  public LayoutBadgeWallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview textView, BadgeView badgeView, ImageView imageView,
      ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static LayoutBadgeWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root view takes root's layout parameters
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBadgeWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the layout id and the component go to the base call unchanged, and the result is typed
    // as this binding.
    return ViewDataBinding.<LayoutBadgeWallItemBinding>inflateInternal(inflater, R.layout.layout_badge_wall_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBadgeWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view stays detached and has no resolved layout
    // parameters.
    return ViewDataBinding.<LayoutBadgeWallItemBinding>inflateInternal(inflater, R.layout.layout_badge_wall_item, null, false, component);
  }

  public static LayoutBadgeWallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBadgeWallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an existing view to this binding by passing the layout_badge_wall_item id, then casts
    // the result.
    return (LayoutBadgeWallItemBinding)bind(component, view, R.layout.layout_badge_wall_item);
  }
}
