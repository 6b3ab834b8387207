/*
 * Gives typed access to the views of badge_wall_view; the constructor fills each one once and they
 * are final afterwards. Callers inflate the layout through inflateView or inflateViewInGroup, or
 * wrap an already inflated view with bindView. Each path ends in inflateInternal or bind with
 * R.layout.badge_wall_view. The variants without a component argument pass DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

/**
 * Views of badge_wall_view, which holds two separate RecyclerViews: recyclerView and unearnedRv.
 */
public abstract class BadgeWallBinding extends ViewDataBinding {
  
  @NonNull
  public final YSTextview titleText;
  
  
  @NonNull
  public final RecyclerView recyclerView;
  

  @NonNull
  public final FrameLayout frame;
  
  
  @NonNull
  public final ImageView image;
  
  
  /**
   * expandLayoutButton is typed as a LinearLayout, not a Button, so click handling has to be set
   * on the layout itself.
   */
  @NonNull
  public final LinearLayout expandLayoutButton;
  
  
  @NonNull
  public final YSTextview emptyText;
  
  
  @NonNull
  public final AppCompatImageView icon;
  
  
  @NonNull
  public final RecyclerView unearnedRv;
  
  /**
   * header goes to titleText, root to frame, backImage to image and _iconOrImage to icon. This
   * root fills frame, while _root is the view passed to super. recyclerView and unearnedRv share a
   * type, as do header and emptyText, so swapping either pair compiles but fills the wrong fields.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public BadgeWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             YSTextview header, RecyclerView recyclerView, FrameLayout root,
                             ImageView backImage, LinearLayout expandLayoutButton, YSTextview emptyText,
                             AppCompatImageView _iconOrImage, RecyclerView unearnedRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = header;
    this.recyclerView = recyclerView;
    this.frame = root;
    this.image = backImage;
    this.expandLayoutButton = expandLayoutButton;
    this.emptyText = emptyText;
    this.icon = _iconOrImage;
    this.unearnedRv = unearnedRv;
  }
  
  
  /**
   * Same as calling inflateViewWith with the default component; the view is returned with no
   * parent.
   */
  @NonNull
  public static BadgeWallBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root behaves like inflateView.
   */
  @NonNull
  public static BadgeWallBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static BadgeWallBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
    return ViewDataBinding.<BadgeWallBinding>inflateInternal(inflater, R.layout.badge_wall_view, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static BadgeWallBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
    return ViewDataBinding.<BadgeWallBinding>inflateInternal(inflater, R.layout.badge_wall_view, null, false, component);
  }
  
  
  /**
   * Expects a view whose layout is badge_wall_view; the generic binding that bind returns is cast
   * to this class.
   */
  public static BadgeWallBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  /**
   * Component is the first argument here, which selects the inherited three-argument bind rather
   * than a static method of this class.
   */
  @Deprecated
  public static BadgeWallBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (BadgeWallBinding)bind(component, view, R.layout.badge_wall_view);
  }
}
