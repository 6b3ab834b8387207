/*
 * Ties the ten views of layout_daily_attendence_share_card, an AvatarView, a FrameLayout and eight
 * YSTextview fields, to one object. It declares no bindable variables, so text and images are set
 * directly on the fields. Callers create the views with an inflate overload or adopt an inflated
 * tree with bind. Overloads without a component pass DataBindingUtil's default on to the ones that
 * take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.YSTextview;

public abstract class DailyAttendenceShareCardBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final YSTextview dateView;

  @NonNull
  public final YSTextview descView;

  @NonNull
  public final YSTextview footerView;

  @NonNull
  public final YSTextview levelView;

  @NonNull
  public final YSTextview nameView;

  @NonNull
  public final YSTextview scoreView;

  @NonNull
  public final YSTextview shareView;

  @NonNull
  public final YSTextview tagView;

  /**
   * Eight of these parameters are YSTextview, so their order is the only thing that routes each
   * view to its field: name, level, date, score and desc, then, after cardFrame, share, tag and
   * footer. A swapped pair still compiles, and for example the date text would then show in the
   * level slot.
   */
  public DailyAttendenceShareCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avatar, YSTextview nameView, YSTextview levelView,
      YSTextview dateView, YSTextview scoreView, YSTextview descView, FrameLayout cardFrame,
      YSTextview shareView, YSTextview tagView, YSTextview footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameView = nameView;
    this.levelView = levelView;
    this.dateView = dateView;
    this.scoreView = scoreView;
    this.descView = descView;
    this.cardFrame = cardFrame;
    this.shareView = shareView;
    this.tagView = tagView;
    this.footerView = footerView;
  }

  @NonNull
  public static DailyAttendenceShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyAttendenceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. Passing a non-null root with false gives the card
    // parent layout params without adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyAttendenceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyAttendenceShareCardBinding>inflateInternal(inflater, R.layout.layout_daily_attendence_share_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyAttendenceShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyAttendenceShareCardBinding>inflateInternal(inflater, R.layout.layout_daily_attendence_share_card, null, false, component);
  }

  public static DailyAttendenceShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyAttendenceShareCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DailyAttendenceShareCardBinding)bind(component, view, R.layout.layout_daily_attendence_share_card);
  }
}
