/*
 * Exposes three views of layout_ko_meta_split_view_1 as final fields: a ConstraintLayout and two
 * YSTextview labels. inflate builds them from the layout, and bind attaches to a tree that already
 * exists. Each short overload supplies DataBindingUtil's default component and calls a deprecated
 * overload, which passes the fixed layout id to ViewDataBinding.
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

public abstract class KoMetaSplitView1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview leftText;

  @NonNull
  public final YSTextview rightText;

  /**
   * leftText and rightText share a type and are matched by position only, so giving them in the
   * wrong order compiles and swaps the two sides.
   */
  public KoMetaSplitView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, YSTextview leftText, YSTextview rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static KoMetaSplitView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KoMetaSplitView1Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its top view gets no layout params
    // from a container.
    return ViewDataBinding.<KoMetaSplitView1Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_1, null, false, component);
  }

  public static KoMetaSplitView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when view's binding is not a KoMetaSplitView1Binding.
    return (KoMetaSplitView1Binding)bind(component, view, R.layout.layout_ko_meta_split_view_1);
  }
}
