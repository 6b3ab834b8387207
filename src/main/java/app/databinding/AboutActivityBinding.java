/*
 * Holds final references to the views of the activity_about layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to a longer one. The longest
 * inflate and the two-argument bind hand the layout id to ViewDataBinding, which supplies the
 * concrete subclass instance. The class is abstract, so a subclass constructor must provide every
 * view.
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
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final YSTextview linkText;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview versionText;

  @NonNull
  public final YSTextview copyrightText;

  /**
   * Views arrive in an order unlike the field declarations, and four of them share the type
   * YSTextview. A caller that swaps two text view arguments still compiles but ties each name to
   * the wrong view.
   */
  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, YSTextview versionText, YSTextview copyrightText, View divider,
      HeaderBar headerBar, RCRelativeLayout contentLayout, YSTextview titleText,
      YSTextview linkText) {
    // ViewDataBinding must be constructed first, as Java requires, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.divider = divider;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.linkText = linkText;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which passes a null parent and attachToRoot false, so the
    // caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged. With attachToRoot true the inflated
    // tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is given this class's own layout id.
    return (AboutActivityBinding)bind(component, view, R.layout.activity_about);
  }
}
