/*
 * Gives typed access to the short_cut_group_viewholder layout and exposes its icon and main
 * RCRelativeLayouts and its title text. The static helpers either bind an existing view or inflate
 * the layout. When no component is given they use DataBindingUtil's default one, so every path
 * ends in bind or inflateInternal with this layout id.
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
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class ShortCutGroupBinding extends ViewDataBinding {
  /**
   * The three views are set once, through the constructor, by the concrete subclass and are final
   * afterwards.
   */
  @NonNull
  public final RCRelativeLayout icon;

  @NonNull
  public final RCRelativeLayout main;

  @NonNull
  public final YSTextview title;

  public ShortCutGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout icon, RCRelativeLayout main, YSTextview title) {
    // _localFieldCount goes straight to the base class as the number of observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.main = main;
    this.title = title;
  }

  public static ShortCutGroupBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortCutGroupBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the object bind returns for this layout is an instance of this
    // class.
    return (ShortCutGroupBinding)bind(component, view, R.layout.short_cut_group_viewholder);
  }

  @NonNull
  public static ShortCutGroupBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortCutGroupBinding fromInflaterWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component; attaching is decided by the next helper.
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortCutGroupBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root joins parent; with false, parent only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.short_cut_group_viewholder, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ShortCutGroupBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the inflated root is returned detached.
    return inflateInternal(inflater, R.layout.short_cut_group_viewholder, null, false, component);
  }
}
