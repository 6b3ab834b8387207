/*
 * Binds a split view layout with two text inputs inside a ConstraintLayout and keeps each view as
 * a final field. Instances come from bind, for a tree already inflated from
 * layout_ko_meta_split_view_2, or from inflate, for a new one. Both send the layout id to the
 * data-binding library and cast the result. The shorter overloads supply DataBindingUtil's default
 * component and forward.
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

public abstract class KoMetaSplitView2Binding extends ViewDataBinding {

  /**
   * Declared before view1Input but passed after it; field order has no effect on which view each
   * field receives.
   */
  @NonNull public final YSTextview view2Input;

  @NonNull public final ConstraintLayout root;

  @NonNull public final YSTextview view1Input;

  /**
   * view1Input and view2Input share a type, so swapping them compiles but shows each text in the
   * other's place.
   */
  public KoMetaSplitView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, YSTextview view1Input, YSTextview view2Input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.view1Input = view1Input;
    this.view2Input = view2Input;
  }

  public static KoMetaSplitView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_ko_meta_split_view_2.
    return (KoMetaSplitView2Binding)bind(bindingComponent, view, R.layout.layout_ko_meta_split_view_2);
  }

  @NonNull
  public static KoMetaSplitView2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    // With attachToParent true, the root is added to container; with false, it stays detached and
    // only uses container's layout params.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (KoMetaSplitView2Binding)inflateInternal(inflater, R.layout.layout_ko_meta_split_view_2, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (KoMetaSplitView2Binding)inflateInternal(inflater, R.layout.layout_ko_meta_split_view_2, null, false, component);
  }

}
