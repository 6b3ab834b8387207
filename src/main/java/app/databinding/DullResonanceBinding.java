/*
 * Wraps layout_dull_resonance and holds four KanaCellSummaryView and four KanaSimpleCellView
 * references that alternate in constructor order: a summary view, then a cell view, four times
 * over. Instances come from inflating the layout or from binding a view tree already built from
 * it. Overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that pass it on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.language.ja.kana.KanaCellSummaryView;
import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView;

public abstract class DullResonanceBinding extends ViewDataBinding {
  @NonNull
  public final KanaCellSummaryView kanaSummaryFirst;

  @NonNull
  public final KanaSimpleCellView kaLineCell;

  @NonNull
  public final KanaCellSummaryView kanaSummarySecond;

  @NonNull
  public final KanaSimpleCellView saLineCell;

  @NonNull
  public final KanaCellSummaryView kanaSummaryThird;

  @NonNull
  public final KanaSimpleCellView taLineCell;

  @NonNull
  public final KanaCellSummaryView kanaSummaryFourth;

  @NonNull
  public final KanaSimpleCellView haLineCell;

  /**
   * Parameter order is the only thing that matches fields to views, because the views come in two
   * types. Swapping kaLineCell and saLineCell, for example, still compiles but points each field
   * at the other view.
   */
  public DullResonanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KanaCellSummaryView kanaSummaryFirst, KanaSimpleCellView kaLineCell,
      KanaCellSummaryView kanaSummarySecond, KanaSimpleCellView saLineCell,
      KanaCellSummaryView kanaSummaryThird, KanaSimpleCellView taLineCell,
      KanaCellSummaryView kanaSummaryFourth, KanaSimpleCellView haLineCell) {
    // The base class is set up with the component, root and field count before any of the eight
    // view fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.kanaSummaryFirst = kanaSummaryFirst;
    this.kaLineCell = kaLineCell;
    this.kanaSummarySecond = kanaSummarySecond;
    this.saLineCell = saLineCell;
    this.kanaSummaryThird = kanaSummaryThird;
    this.taLineCell = taLineCell;
    this.kanaSummaryFourth = kanaSummaryFourth;
    this.haLineCell = haLineCell;
  }

  @NonNull
  public static DullResonanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DullResonanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // the view tree.
    return ViewDataBinding.<DullResonanceBinding>inflateInternal(inflater, R.layout.layout_dull_resonance, null, false, component);
  }

  @NonNull
  public static DullResonanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DullResonanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DullResonanceBinding>inflateInternal(inflater, R.layout.layout_dull_resonance, root, attachToRoot, component);
  }

  /**
   * Reuses an existing view tree, so each field points at a view already inside that tree.
   */
  public static DullResonanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DullResonanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DullResonanceBinding)bind(component, view, R.layout.layout_dull_resonance);
  }
}
