/*
 * Gives typed access to three YSTextview inputs and a ConstraintLayout in
 * R.layout.layout_ko_meta_split_view_4. The inflate overloads create that layout, and the bind
 * overloads attach to an existing instance. Every overload ends in one ViewDataBinding call, with
 * DataBindingUtil's default component filled in when the caller leaves it out. A subclass supplies
 * the four views once, through the constructor.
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

/**
 * Binds layout_ko_meta_split_view_4. container is its own field, apart from _root, which goes to
 * the superclass. The constructor takes container before the three texts.
 */
public abstract class KoMetaSplitView4Binding extends ViewDataBinding {
  @NonNull
  public final YSTextview view1Input;

  @NonNull
  public final YSTextview view2Input;

  @NonNull
  public final YSTextview view3Input;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The superclass receives the binding component, the root and the local field count before any
   * field here is set. The four final fields therefore hold their views only once this constructor
   * returns.
   */
  public KoMetaSplitView4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, YSTextview view1Input, YSTextview view2Input,
      YSTextview view3Input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.view1Input = view1Input;
    this.view2Input = view2Input;
    this.view3Input = view3Input;
  }

  @NonNull
  public static KoMetaSplitView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the single-argument inflate both pass DataBindingUtil's default component,
    // so a component set with DataBindingUtil.setDefaultComponent reaches every binding made
    // through them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<KoMetaSplitView4Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_4, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view.
    return ViewDataBinding.<KoMetaSplitView4Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_4, null, false, bindingComponent);
  }

  public static KoMetaSplitView4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (KoMetaSplitView4Binding)bind(bindingComponent, view, R.layout.layout_ko_meta_split_view_4);
  }
}
