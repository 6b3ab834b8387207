/*
 * Binds layout_ko_meta_split_view_3, whose fields are one ConstraintLayout container and three
 * YSTextview views named view1Input to view3Input. Inflation calls ViewDataBinding.inflateInternal
 * and binding an existing tree calls ViewDataBinding.bind, each with
 * R.layout.layout_ko_meta_split_view_3. The component-free overloads hand
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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

public abstract class KoMetaSplitView3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The three text views are separate fields, not an array. Code that fills them by index must map
   * 1, 2 and 3 to view1Input, view2Input and view3Input itself.
   */
  @NonNull
  public final YSTextview view1Input;

  @NonNull
  public final YSTextview view2Input;

  @NonNull
  public final YSTextview view3Input;

  public KoMetaSplitView3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, YSTextview view1Input, YSTextview view2Input,
      YSTextview view3Input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.view1Input = view1Input;
    this.view2Input = view2Input;
    this.view3Input = view3Input;
  }

  @NonNull
  public static KoMetaSplitView3Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, because inflateLayoutWithComponent passes a null root.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView3Binding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView3Binding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoMetaSplitView3Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_3, null, false, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaSplitView3Binding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot straight through to inflateInternal; with attachToRoot true,
    // the tree is added to root during the call.
    return ViewDataBinding.<KoMetaSplitView3Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_3, root, attachToRoot, component);
  }

  public static KoMetaSplitView3Binding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView3Binding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_ko_meta_split_view_3 tree for the cast to this class
    // to hold.
    return (KoMetaSplitView3Binding)bind(component, view, R.layout.layout_ko_meta_split_view_3);
  }
}
