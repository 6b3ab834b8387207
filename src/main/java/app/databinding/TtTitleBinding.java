/*
 * Typed holder for the layout_tt_title layout with three views: a background View, an ImageView
 * icon and a YSTextview titleView. Static factories inflate the layout or bind an existing view
 * from it. Overloads without a component fetch DataBindingUtil's default component and forward,
 * and each path ends in inflateInternal or bind with R.layout.layout_tt_title, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class TtTitleBinding extends ViewDataBinding {

  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final YSTextview titleView;



  public TtTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            View background, ImageView icon, YSTextview titleView) {
    // Fields are assigned after super returns, so superclass code running during construction sees
    // them null.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.titleView = titleView;

  }
  @NonNull
  public static TtTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static TtTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout_ attributes are not applied until it is
    // added to a view group.
    return (TtTitleBinding)inflateInternal(inflater, R.layout.layout_tt_title, null, false, component);
  }

  @NonNull
  public static TtTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static TtTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (TtTitleBinding)inflateInternal(inflater, R.layout.layout_tt_title, parent, attachToParent, component);
  }
  public static TtTitleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static TtTitleBinding bind(@NonNull View view, @Nullable Object component) {

    // Throws ClassCastException if the binding the library builds for this layout id is not a
    // TtTitleBinding.
    return (TtTitleBinding)bind(component, view, R.layout.layout_tt_title);

  }


}
