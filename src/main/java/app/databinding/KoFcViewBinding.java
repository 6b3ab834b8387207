/*
 * Holds the views of layout_ko_fc_view and two variables, an audio player and a RemoteFile. The
 * views are a rounded container, a tag flow layout, header and footer rows, title and subtitle
 * texts, and two dividers. The constructor fixes the views, while the variables go through
 * abstract setters and getters that read the public fields. Callers build the layout with inflate
 * or wrap an existing root with bind, and every path ends in an overload that names the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.RemoteFile;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoFcViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final YSTextview titleText;

  /**
   * getPlayer returns this field as is, so it shows the last value written here or by an
   * implementation of setPlayer.
   */
  @Bindable
  public LifeCycleObserverableAudioPlayer mPlayer;

  @Bindable
  public RemoteFile mRes;

  @NonNull
  public final RCRelativeLayout roundedLayout;

  @NonNull
  public final PowerFlowLayout tagLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View rightDivider;

  public KoFcViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout footer, View leftDivider, View rightDivider, LinearLayout header,
      YSTextview titleText, RCRelativeLayout roundedLayout, PowerFlowLayout tagLayout,
      ConstraintLayout rootLayout, YSTextview subtitleText) {
    // Several parameters share a type: footer and header are both LinearLayout, leftDivider and
    // rightDivider are both View, and titleText and subtitleText are both YSTextview. Swapping any
    // pair compiles but misassigns views. The order here, with subtitleText last, differs from the
    // field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.header = header;
    this.titleText = titleText;
    this.roundedLayout = roundedLayout;
    this.tagLayout = tagLayout;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract. null is permitted by the annotation, and storing it in mPlayer is up to the
   * implementation.
   */
  public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);

  @Nullable
  public LifeCycleObserverableAudioPlayer getPlayer() {
    return mPlayer;
  }

  /**
   * Same rule as setPlayer for the resource: getRes reads mRes.
   */
  public abstract void setRes(@Nullable RemoteFile res);

  @Nullable
  public RemoteFile getRes() {
    return mRes;
  }

  @NonNull
  public static KoFcViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to an overload that passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoFcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params. The inflated tree joins it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoFcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both id-bearing overloads use R.layout.layout_ko_fc_view.
    return ViewDataBinding.<KoFcViewBinding>inflateInternal(inflater, R.layout.layout_ko_fc_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KoFcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoFcViewBinding>inflateInternal(inflater, R.layout.layout_ko_fc_view, null, false, component);
  }

  public static KoFcViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoFcViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from layout_ko_fc_view, since the result is cast to this class.
    return (KoFcViewBinding)bind(component, view, R.layout.layout_ko_fc_view);
  }
}
