/*
 * Provides the typed view holder for fragment_fifty_tone_topic_list and exposes nine views as
 * final fields: a progress bar, title and subtitle texts, two icons, a constraint layout, a
 * RecyclerView and two dividers. The layout declares no bindable variables, so the class only
 * holds view references. Each static inflate overload ends in inflateInternal with this layout id
 * and uses the default binding component when the caller passes none. bind wraps a view that was
 * already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class FiftyToneTopicListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout kanaTestLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final ImageView secondIconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View footerDivider;

  /**
   * The subclass supplies the nine views in this parameter order, and each one is stored in the
   * field of the same name.
   */
  public FiftyToneTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, YSProgressBar progressBar, YSTextview titleText, ImageView iconView,
      ConstraintLayout kanaTestLayout, YSTextview subtitleText, ImageView secondIconView,
      RecyclerView recyclerView, View footerDivider) {
    // The base class keeps the root and the local field count; the views below are stored only in
    // this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.iconView = iconView;
    this.kanaTestLayout = kanaTestLayout;
    this.subtitleText = subtitleText;
    this.secondIconView = secondIconView;
    this.recyclerView = recyclerView;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static FiftyToneTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the component-taking overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiftyToneTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, so a component set globally before inflation
    // is the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiftyToneTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters for the
    // new view.
    return ViewDataBinding.<FiftyToneTopicListBinding>inflateInternal(inflater, R.layout.fragment_fifty_tone_topic_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FiftyToneTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the returned view has no parent until the caller adds it to one.
    return ViewDataBinding.<FiftyToneTopicListBinding>inflateInternal(inflater, R.layout.fragment_fifty_tone_topic_list, null, false, component);
  }

  public static FiftyToneTopicListBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_fifty_tone_topic_list, for example one
    // returned by a plain LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiftyToneTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout for the cast to succeed.
    return (FiftyToneTopicListBinding)bind(component, view, R.layout.fragment_fifty_tone_topic_list);
  }
}
