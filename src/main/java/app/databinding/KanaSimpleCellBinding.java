/*
 * Holds typed references to the five views of the layout_kana_simple_cell layout, among them a
 * KanaItemBarsView and two LinearLayout rows, so callers reach them without lookups. Instances
 * come either from the inflate overloads, which build the tree, or from the bind overloads, which
 * wrap an existing one. Every overload ends at ViewDataBinding, with either the given component or
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.KanaItemBarsView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class KanaSimpleCellBinding extends ViewDataBinding {
  @NonNull
  public final KanaItemBarsView waveBars;

  @NonNull
  public final RCRelativeLayout cellLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout expandLinearLayout;

  @NonNull
  public final ConstraintLayout cellRoot;

  /**
   * The five views map one to one onto the fields in this order. linearLayout and
   * expandLinearLayout share a type, so swapping those two arguments still compiles.
   */
  public KanaSimpleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KanaItemBarsView waveBars, RCRelativeLayout cellLayout, LinearLayout linearLayout,
      LinearLayout expandLinearLayout, ConstraintLayout cellRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waveBars = waveBars;
    this.cellLayout = cellLayout;
    this.linearLayout = linearLayout;
    this.expandLinearLayout = expandLinearLayout;
    this.cellRoot = cellRoot;
  }

  @NonNull
  public static KanaSimpleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it; the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KanaSimpleCellBinding>inflateInternal(inflater, R.layout.layout_kana_simple_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanaSimpleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are dropped.
    return ViewDataBinding.<KanaSimpleCellBinding>inflateInternal(inflater, R.layout.layout_kana_simple_cell, null, false, component);
  }

  public static KanaSimpleCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaSimpleCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an already inflated layout_kana_simple_cell tree.
    return (KanaSimpleCellBinding)bind(component, view, R.layout.layout_kana_simple_cell);
  }
}
