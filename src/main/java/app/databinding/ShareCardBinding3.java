/*
 * Declares the binding for layout_millstone_share_card, holding seven view fields for avatar,
 * title, subtitle, content area, date, shadow text and footer. The static inflate overloads create
 * the tree from that layout, and bind wraps an existing one. Both paths pass DataBindingUtil's
 * default component unless a component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.ShadowText;
import com.dorsara.cn.widget.YSTextview;

public abstract class ShareCardBinding3 extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final YSTextview dateText;

  @NonNull
  public final ShadowText shadowText;

  @NonNull
  public final YSTextview footerText;

  /**
   * Each view argument is assigned to the field of the same name, after the superclass has taken
   * the root and the observed-field count.
   */
  public ShareCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, YSTextview titleText, YSTextview subtitleText, FrameLayout contentLayout,
      YSTextview dateText, ShadowText shadowText, YSTextview footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.shadowText = shadowText;
    this.footerText = footerText;
  }

  @NonNull
  public static ShareCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Following LayoutInflater's usual rule, a non-null root only supplies layout parameters
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ShareCardBinding3>inflateInternal(inflater, R.layout.layout_millstone_share_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ShareCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes no parent and false, so the returned root is detached and built without a parent's
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<ShareCardBinding3>inflateInternal(inflater, R.layout.layout_millstone_share_card, null, false, bindingComponent);
  }

  public static ShareCardBinding3 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCardBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever binding the library returns for this layout id, so the view has to be that
    // layout's root.
    return (ShareCardBinding3)bind(bindingComponent, view, R.layout.layout_millstone_share_card);
  }
}
