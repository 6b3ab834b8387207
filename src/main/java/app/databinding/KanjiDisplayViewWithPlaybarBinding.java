/*
 * Binds the kanji_display_view_with_playbar layout: a TextView, a FrameLayout and a
 * NoRippleAudioButton. The class declares no bindable property, so nothing is set on it after
 * construction; callers use the three final views directly. Every factory overload without a
 * component supplies DataBindingUtil.getDefaultComponent(). The deprecated overloads then inflate
 * through ViewDataBinding.inflateInternal or attach to an existing root through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;

public abstract class KanjiDisplayViewWithPlaybarBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NoRippleAudioButton noRippleAudioButton;

  /**
   * The three views differ in type, so a wrong argument order fails to compile instead of wiring
   * the wrong view.
   */
  public KanjiDisplayViewWithPlaybarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, FrameLayout frameLayout,
      NoRippleAudioButton noRippleAudioButton) {
    // Gives ViewDataBinding the component, the root view and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.noRippleAudioButton = noRippleAudioButton;
  }

  @NonNull
  public static KanjiDisplayViewWithPlaybarBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanjiDisplayViewWithPlaybarBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default component; with attachToParent true and a non-null root, the inflated
    // view is added to root.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanjiDisplayViewWithPlaybarBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit component, reached from inflateLayoutWithParent.
    return ViewDataBinding.<KanjiDisplayViewWithPlaybarBinding>inflateInternal(inflater, R.layout.kanji_display_view_with_playbar, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static KanjiDisplayViewWithPlaybarBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KanjiDisplayViewWithPlaybarBinding>inflateInternal(inflater, R.layout.kanji_display_view_with_playbar, null, false, component);
  }

  public static KanjiDisplayViewWithPlaybarBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanjiDisplayViewWithPlaybarBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a kanji_display_view_with_playbar root; bindView(view) reaches this method
    // with the default component.
    return (KanjiDisplayViewWithPlaybarBinding)bind(component, view, R.layout.kanji_display_view_with_playbar);
  }
}
