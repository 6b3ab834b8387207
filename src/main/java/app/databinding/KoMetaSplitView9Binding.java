/*
 * Typed handle for layout_ko_meta_split_view_9, holding a ConstraintLayout container and five
 * YSTextview labels numbered 1 to 5. It only captures views and has no variables or observers.
 * Each inflate and bind overload goes to ViewDataBinding with
 * R.layout.layout_ko_meta_split_view_9. The overloads that take no component forward
 * DataBindingUtil.getDefaultComponent().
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

public abstract class KoMetaSplitView9Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YSTextview view1Input;

  @NonNull
  public final YSTextview view2Input;

  @NonNull
  public final YSTextview view3Input;

  @NonNull
  public final YSTextview view4Input;

  @NonNull
  public final YSTextview view5Input;

  /**
   * The five labels share one type, so only argument position tells view1Input from view5Input; keep
   * the order aligned with the caller.
   */
  public KoMetaSplitView9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, YSTextview view1Input, YSTextview view2Input, YSTextview view3Input,
      YSTextview view4Input, YSTextview view5Input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.view1Input = view1Input;
    this.view2Input = view2Input;
    this.view3Input = view3Input;
    this.view4Input = view4Input;
    this.view5Input = view5Input;
  }

  @NonNull
  public static KoMetaSplitView9Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the app-wide default component, which is null unless one
    // was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the result is detached and has no parent layout params.
    return ViewDataBinding.<KoMetaSplitView9Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_9, null, false, component);
  }

  public static KoMetaSplitView9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView9Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a layout_ko_meta_split_view_9 inflation.
    return (KoMetaSplitView9Binding)bind(component, view, R.layout.layout_ko_meta_split_view_9);
  }

  @NonNull
  public static KoMetaSplitView9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root even without attaching, so that its layout params are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and the binding is returned either way.
    return ViewDataBinding.<KoMetaSplitView9Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_9, root, attachToRoot, component);
  }
}
