/*
 * Maps the views of layout_ko_fc_detail_view to final fields: title, subtitle and description text
 * views, an image view, a NoRippleAudioButton named speaker, and two containers. Both creation
 * paths are thin. Inflate calls reach ViewDataBinding.inflateInternal and bind calls reach
 * ViewDataBinding.bind, each with R.layout.layout_ko_fc_detail_view. The overloads lacking a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoFcDetailViewBinding extends ViewDataBinding {
  /**
   * titleView, subtitleView and descriptionView share the YSTextview type, so constructor
   * arguments passed by position can be swapped without a compile error.
   */
  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YSTextview descriptionView;

  @NonNull
  public final NoRippleAudioButton speaker;

  @NonNull
  public final RCRelativeLayout relativeLayout;

  public KoFcDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleView, YSTextview subtitleView, ConstraintLayout constraintLayout,
      ImageView imageView, YSTextview descriptionView, NoRippleAudioButton speaker,
      RCRelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
    this.speaker = speaker;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static KoFcDetailViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates twice: first to inflateLayoutWithComponent with the default component, which then
    // calls inflateInternal with a null root and attachToRoot false.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoFcDetailViewBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoFcDetailViewBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoFcDetailViewBinding>inflateInternal(inflater, R.layout.layout_ko_fc_detail_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static KoFcDetailViewBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so any attaching happens during
    // inflation rather than after the binding is returned.
    return ViewDataBinding.<KoFcDetailViewBinding>inflateInternal(inflater, R.layout.layout_ko_fc_detail_view, root, attachToRoot, component);
  }

  public static KoFcDetailViewBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoFcDetailViewBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a layout_ko_fc_detail_view tree, because the cast assumes the binding
    // built for that id is this class.
    return (KoFcDetailViewBinding)bind(component, view, R.layout.layout_ko_fc_detail_view);
  }
}
