/*
 * Gives direct, non-null access to the fourteen views of R.layout.layout_kana_writing_display_view
 * and the ways to obtain a binding for that layout. Inflate methods create a fresh tree, bind
 * methods wrap an existing one, and each short overload routes through the deprecated one with
 * DataBindingUtil's default component. The concrete subclass hands the views to the constructor,
 * which stores each in a final field once. The views include hira and kata pairs of the same type:
 * one pair of formula views and one pair of galleries.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView;
import com.dorsara.cn.widget.language.ja.kana.KanaWritingDisplayGallery;

public abstract class KanaWritingDisplayViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout writingContainer;

  /**
   * Paired with fomularKata below; both are KanaCompositionFormulaView, so only the argument order
   * tells them apart.
   */
  @NonNull
  public final KanaCompositionFormulaView fomularHira;

  @NonNull
  public final KanaCompositionFormulaView fomularKata;

  @NonNull
  public final FrameLayout fomularLayout;

  @NonNull
  public final YSTextview titleText;

  /**
   * Same type as kataGallery, so swapping the two in the constructor call would compile without
   * error.
   */
  @NonNull
  public final KanaWritingDisplayGallery hiraGallery;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final KanaWritingDisplayGallery kataGallery;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final YSTextview labelText;

  @NonNull
  public final NoRippleAudioButton speaker;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RCRelativeLayout headerLayout;

  /**
   * Takes the component, the root and the observable field count, then the views in field order.
   * writingContainer, fomularLayout and footerFrame are all FrameLayout, and titleText,
   * subtitleText and labelText are all YSTextview, so order is the only guard against mixing them
   * up.
   */
  public KanaWritingDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout writingContainer, KanaCompositionFormulaView fomularHira,
      KanaCompositionFormulaView fomularKata, FrameLayout fomularLayout, YSTextview titleText,
      KanaWritingDisplayGallery hiraGallery, YSTextview subtitleText,
      KanaWritingDisplayGallery kataGallery, ConstraintLayout mainContainer,
      FrameLayout footerFrame, YSTextview labelText, NoRippleAudioButton speaker,
      LinearLayout contentLayout, RCRelativeLayout headerLayout) {
    // Must come first; ViewDataBinding keeps the root and reserves listeners for the observable
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.writingContainer = writingContainer;
    this.fomularHira = fomularHira;
    this.fomularKata = fomularKata;
    this.fomularLayout = fomularLayout;
    this.titleText = titleText;
    this.hiraGallery = hiraGallery;
    this.subtitleText = subtitleText;
    this.kataGallery = kataGallery;
    this.mainContainer = mainContainer;
    this.footerFrame = footerFrame;
    this.labelText = labelText;
    this.speaker = speaker;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static KanaWritingDisplayViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaWritingDisplayViewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, shapes the root's layout params; with attachToParent true the root is
   * also added to it.
   */
  @NonNull
  @Deprecated
  public static KanaWritingDisplayViewBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KanaWritingDisplayViewBinding>inflateInternal(inflater, R.layout.layout_kana_writing_display_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static KanaWritingDisplayViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KanaWritingDisplayViewBinding>inflateInternal(inflater, R.layout.layout_kana_writing_display_view, null, false, component);
  }

  public static KanaWritingDisplayViewBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaWritingDisplayViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated elsewhere; the layout id decides which concrete binding is created, so
    // the cast matches.
    return (KanaWritingDisplayViewBinding)bind(component, view, R.layout.layout_kana_writing_display_view);
  }
}
