/*
 * Declares typed, non-null references to the views of the activity_gambling_mission_join layout,
 * along with the static entry points that create them. Each inflate overload ends in
 * inflateInternal with that layout id and fills in the default binding component when the caller
 * gives none. Each bind overload wraps a root view already inflated from the same layout. A
 * concrete subclass supplies the view instances through the constructor, which stores them after
 * the base class records the component, root and local field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

/**
 * Abstract because finding the views and rebinding happen in a subclass, which passes the matched
 * views to the constructor.
 */
public abstract class GamblingMissionJoinBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview primaryText;

  @NonNull
  public final RelativeLayout primaryContainer;

  @NonNull
  public final YSTextview secondaryText;

  @NonNull
  public final RelativeLayout secondaryContainer;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final YSTextview textFirst;

  @NonNull
  public final YSTextview textSecond;

  @NonNull
  public final YSTextview textThird;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RCRelativeLayout layoutFirst;

  @NonNull
  public final RCRelativeLayout layoutSecond;

  @NonNull
  public final RCRelativeLayout layoutThird;

  @NonNull
  public final YSTextview footerText;

  /**
   * Parameter order is the contract with the subclass, which must pass the views in exactly this
   * sequence. Several parameters share a type (six YSTextview, three FrameLayout, three
   * RCRelativeLayout, two RelativeLayout), so a swapped pair compiles and silently holds the wrong
   * view.
   */
  public GamblingMissionJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview primaryText, RelativeLayout primaryContainer, YSTextview secondaryText,
      RelativeLayout secondaryContainer, HeaderBar header, YSTextview textFirst,
      YSTextview textSecond, YSTextview textThird, FrameLayout frameFirst,
      FrameLayout frameSecond, FrameLayout frameThird, DorsaRaCardView cardView,
      YSProgressBar progressBar, RCRelativeLayout layoutFirst, RCRelativeLayout layoutSecond,
      RCRelativeLayout layoutThird, YSTextview footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.primaryContainer = primaryContainer;
    this.secondaryText = secondaryText;
    this.secondaryContainer = secondaryContainer;
    this.header = header;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.footerText = footerText;
  }

  @NonNull
  public static GamblingMissionJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with no parent and no attachment, so the caller has
    // to add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GamblingMissionJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamblingMissionJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamblingMissionJoinBinding>inflateInternal(inflater, R.layout.activity_gambling_mission_join, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GamblingMissionJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamblingMissionJoinBinding>inflateInternal(inflater, R.layout.activity_gambling_mission_join, null, false, component);
  }

  public static GamblingMissionJoinBinding bind(@NonNull View view) {
    // Expects view to be the root of activity_gambling_mission_join, because the next overload
    // casts the result of the base bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamblingMissionJoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (GamblingMissionJoinBinding)bind(component, view, R.layout.activity_gambling_mission_join);
  }
}
