/*
 * Exposes the views of the layout_kana_composition_furmula layout as typed fields: four
 * FrameLayout containers, three ImageView symbols, four DualTextLayout formula parts and one audio
 * button. The constructor stores each view once. Callers use inflate to build a new tree from the
 * layout or bind to wrap an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms, which call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.DualTextLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;

public abstract class KanaCompositionFormulaBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final FrameLayout firstKana;

  @NonNull
  public final ImageView firstSymbol;

  @NonNull
  public final FrameLayout secondKana;

  @NonNull
  public final FrameLayout thirdKana;

  @NonNull
  public final ImageView secondSymbol;

  @NonNull
  public final DualTextLayout formulaTop;

  @NonNull
  public final DualTextLayout formulaBottom;

  @NonNull
  public final DualTextLayout formulaMiddle;

  @NonNull
  public final DualTextLayout formulaEnd;

  @NonNull
  public final FrameLayout fourthKana;

  @NonNull
  public final ImageView thirdSymbol;

  /**
   * Parameter order does not follow the numbering in the names. thirdKana comes before
   * secondSymbol, and fourthKana sits near the end, so callers must match the signature rather
   * than the visual sequence.
   */
  public KanaCompositionFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, FrameLayout firstKana, ImageView firstSymbol,
      FrameLayout secondKana, FrameLayout thirdKana, ImageView secondSymbol,
      DualTextLayout formulaTop, DualTextLayout formulaBottom, DualTextLayout formulaMiddle,
      DualTextLayout formulaEnd, FrameLayout fourthKana, ImageView thirdSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.firstKana = firstKana;
    this.firstSymbol = firstSymbol;
    this.secondKana = secondKana;
    this.thirdKana = thirdKana;
    this.secondSymbol = secondSymbol;
    this.formulaTop = formulaTop;
    this.formulaBottom = formulaBottom;
    this.formulaMiddle = formulaMiddle;
    this.formulaEnd = formulaEnd;
    this.fourthKana = fourthKana;
    this.thirdSymbol = thirdSymbol;
  }

  @NonNull
  public static KanaCompositionFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaCompositionFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaCompositionFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory in this class uses the same layout id, so inflate and bind always yield the
    // same binding shape.
    return ViewDataBinding.<KanaCompositionFormulaBinding>inflateInternal(inflater, R.layout.layout_kana_composition_furmula, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanaCompositionFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // container.
    return ViewDataBinding.<KanaCompositionFormulaBinding>inflateInternal(inflater, R.layout.layout_kana_composition_furmula, null, false, component);
  }

  public static KanaCompositionFormulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaCompositionFormulaBinding bind(@NonNull View view, @Nullable Object component) {
    // bind never inflates. view must already be the root of a tree built from this layout.
    return (KanaCompositionFormulaBinding)bind(component, view, R.layout.layout_kana_composition_furmula);
  }
}
