/*
 * Binds the views of the activity_hsk_lv_list layout to typed final fields; every inflate and bind
 * path here passes that layout id. The overloads without a component argument fill in the default
 * binding component and forward to the deprecated overloads, which alone call
 * ViewDataBinding.inflateInternal. The bind overloads forward the same way. No bindable variable
 * is declared, so the binding only exposes views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKFilterLayout;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class ActivityHskListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backUpBtn;

  @NonNull
  public final NotificationLayout emptyView;

  @NonNull
  public final HSKFilterLayout filter;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchMaterial switchHideLearn;

  /**
   * All eight views arrive already resolved and are stored unchanged. The superclass receives only
   * the component, the root view and the local field count.
   */
  public ActivityHskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backUpBtn, NotificationLayout emptyView, HSKFilterLayout filter,
      HeaderBar header, RelativeLayout emptyLayout, YSProgressBar progress, RecyclerView rvList,
      SwitchMaterial switchHideLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backUpBtn = backUpBtn;
    this.emptyView = emptyView;
    this.filter = filter;
    this.header = header;
    this.emptyLayout = emptyLayout;
    this.progress = progress;
    this.rvList = rvList;
    this.switchHideLearn = switchHideLearn;
  }

  /**
   * A null parent and false for attachToRoot mean the root view comes back detached. Adding it to
   * a window or parent is left to the caller.
   */
  @NonNull
  public static ActivityHskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHskListBinding>inflateInternal(inflater, R.layout.activity_hsk_lv_list, null, false, component);
  }

  @NonNull
  public static ActivityHskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component. The non-deprecated overloads reach it
   * with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityHskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHskListBinding>inflateInternal(inflater, R.layout.activity_hsk_lv_list, root, attachToRoot, component);
  }

  public static ActivityHskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the inherited bind returns for activity_hsk_lv_list, so the view passed in has
   * to be that layout's root.
   */
  @Deprecated
  public static ActivityHskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHskListBinding)bind(component, view, R.layout.activity_hsk_lv_list);
  }
}
