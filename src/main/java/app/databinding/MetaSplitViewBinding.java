/*
 * Gives typed handles to the layout_ko_meta_split_view_7 layout: a ConstraintLayout root and four
 * YSTextview children. The inflate overloads inflate that layout, and the bind overloads wrap a
 * view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that accept it. Being abstract, the
 * class only stores the views and leaves the ViewDataBinding hooks to a subclass.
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

public abstract class MetaSplitViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final YSTextview textFirst;

  @NonNull
  public final YSTextview textSecond;

  @NonNull
  public final YSTextview textThird;

  @NonNull
  public final YSTextview textFourth;

  /**
   * Each located view is stored once in a final field. The four text parameters share a type, so
   * their order alone decides which view each field refers to.
   */
  public MetaSplitViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, YSTextview textFirst, YSTextview textSecond,
      YSTextview textThird, YSTextview textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static MetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and the inflated layout is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetaSplitViewBinding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_7, root, attachToRoot, component);
  }

  @NonNull
  public static MetaSplitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<MetaSplitViewBinding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_7, null, false, component);
  }

  public static MetaSplitViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetaSplitViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through ViewDataBinding.bind and narrows it to this
    // type.
    return (MetaSplitViewBinding)bind(component, view, R.layout.layout_ko_meta_split_view_7);
  }
}
