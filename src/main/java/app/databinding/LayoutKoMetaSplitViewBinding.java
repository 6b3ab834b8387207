/*
 * Binds the layout_ko_meta_split_view_8 layout, exposing a ConstraintLayout and four YSTextview
 * texts as final fields. It has no bindable variables. The static inflate overloads inflate that
 * layout id, and the bind overloads wrap a view already inflated from it. Either path falls back
 * to DataBindingUtil's default component when none is given.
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

public abstract class LayoutKoMetaSplitViewBinding extends ViewDataBinding {
  /**
   * This instance field is distinct from the root parameter of the static inflate overloads. That
   * parameter is the parent ViewGroup for inflation, not this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YSTextview textFour;

  @NonNull
  public final YSTextview textOne;

  @NonNull
  public final YSTextview textThree;

  @NonNull
  public final YSTextview textTwo;

  /**
   * The four text parameters arrive in the order textFour, textOne, textThree, textTwo, all
   * YSTextview. The compiler cannot catch a positional mix-up, so each argument must match its
   * name.
   */
  public LayoutKoMetaSplitViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, YSTextview textFour, YSTextview textOne, YSTextview textThree,
      YSTextview textTwo) {
    // Fields are assigned only after the superclass constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @NonNull
  public static LayoutKoMetaSplitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKoMetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // A null parent with attachToRoot false returns a detached view whose XML root layout params
    // are not applied.
    return (LayoutKoMetaSplitViewBinding)inflateInternal(inflater, R.layout.layout_ko_meta_split_view_8, null, false, component2);
  }

  @NonNull
  public static LayoutKoMetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKoMetaSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // Here root is the parent ViewGroup argument. When attachToRoot is true it must be non-null,
    // and it receives the inflated view.
    return (LayoutKoMetaSplitViewBinding)inflateInternal(inflater, R.layout.layout_ko_meta_split_view_8, root, attachToRoot, component2);
  }

  public static LayoutKoMetaSplitViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKoMetaSplitViewBinding bind(@NonNull View view, @Nullable Object component2) {
    // The given view must come from layout_ko_meta_split_view_8, and the resulting binding is cast
    // to this type.
    return (LayoutKoMetaSplitViewBinding)bind(component2, view, R.layout.layout_ko_meta_split_view_8);
  }
}
