/*
 * Maps the layout_ko_meta_split_view_6 layout onto one ConstraintLayout and four YSTextview
 * fields, all fixed at construction. The inflate overloads create the view tree and the bind
 * overloads attach to an existing one. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so only the two deprecated forms reach
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoMetaSplitView6Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview metaText;

  @NonNull
  public final YSTextview extraText;

  /**
   * The four YSTextview arguments are stored by position. titleText, subtitleText, metaText and
   * extraText share a type, so any mix-up in order compiles without error.
   */
  public KoMetaSplitView6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, YSTextview titleText, YSTextview subtitleText,
      YSTextview metaText, YSTextview extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.metaText = metaText;
    this.extraText = extraText;
  }

  @NonNull
  public static KoMetaSplitView6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding holds references to the new views. root, if given, only supplies layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<KoMetaSplitView6Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoMetaSplitView6Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_6, null, false, component);
  }

  public static KoMetaSplitView6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView6Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_ko_meta_split_view_6.
    return (KoMetaSplitView6Binding)bind(component, view, R.layout.layout_ko_meta_split_view_6);
  }
}
