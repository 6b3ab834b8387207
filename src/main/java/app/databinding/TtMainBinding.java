/*
 * Typed holder for the activity_tt_main layout. It exposes fifteen of the layout's views as final
 * fields and declares no bindable variables. Inflation goes through the static inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with that layout id. bind wraps a view that is
 * already inflated from the same layout. A concrete subclass supplies the views through the
 * constructor, in the same order as the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.tt.TTAudioPlayBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class TtMainBinding extends ViewDataBinding {
  @NonNull
  public final TTAudioPlayBar audioPlayBar;

  @NonNull
  public final FrameLayout bottomBtnContainer;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final RCRelativeLayout rcLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView playBtnIcon;

  @NonNull
  public final ProgressBar playBtnProgress;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View step;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final ImageView topicIcon;

  /**
   * Fifteen views in a fixed parameter order. Two views of the same type passed in swapped
   * positions, such as imageLeft and crown, would compile but leave each field pointing at the
   * other view.
   */
  public TtMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTAudioPlayBar audioPlayBar, FrameLayout bottomBtnContainer, ImageView imageLeft,
      ImageView crown, FrameLayout frameOverlay, RCRelativeLayout rcLayout,
      RelativeLayout relativeLayout, ImageView playBtnIcon, ProgressBar playBtnProgress,
      YSTextview hintText, RecyclerView recyclerView, NestedScrollView nestedScrollView, View step,
      YSTextview subtitleText, ImageView topicIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayBar = audioPlayBar;
    this.bottomBtnContainer = bottomBtnContainer;
    this.imageLeft = imageLeft;
    this.crown = crown;
    this.frameOverlay = frameOverlay;
    this.rcLayout = rcLayout;
    this.relativeLayout = relativeLayout;
    this.playBtnIcon = playBtnIcon;
    this.playBtnProgress = playBtnProgress;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.step = step;
    this.subtitleText = subtitleText;
    this.topicIcon = topicIcon;
  }

  @NonNull
  public static TtMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TtMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, so this layout id decides what gets
    // built.
    return ViewDataBinding.<TtMainBinding>inflateInternal(inflater, R.layout.activity_tt_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TtMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's root layout parameters are not applied to any parent.
    return ViewDataBinding.<TtMainBinding>inflateInternal(inflater, R.layout.activity_tt_main, null, false, component);
  }

  public static TtMainBinding bind(@NonNull View view) {
    // Uses the default component when looking up the binding for the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_tt_main.
    return (TtMainBinding)bind(component, view, R.layout.activity_tt_main);
  }
}
