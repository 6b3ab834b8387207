/*
 * Holds typed references to the views of layout_kana_nomonics_dialog: two
 * KanaCompositionFormulaView instances, two KanaNmonicsGallery instances, title, subtitle and
 * footer text, a NoRippleAudioButton and several containers. The factories follow one path.
 * Inflate methods end in ViewDataBinding.inflateInternal and bind methods in ViewDataBinding.bind,
 * both with R.layout.layout_kana_nomonics_dialog. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() to the deprecated ones. The class name spells
 * Nmonics while the layout id spells nomonics, so a text search for one spelling will not find the
 * other.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ja.kana.KanaCompositionFormulaView;
import com.dorsara.cn.widget.language.ja.kana.KanaNmonicsGallery;

public abstract class KanaNmonicsDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutTop;

  /**
   * fomularHira and fomularKata share one view type, as do hiraGallery and kataGallery. The
   * compiler cannot tell the members of each pair apart, so swapping them in caller code compiles
   * without error.
   */
  @NonNull
  public final KanaCompositionFormulaView fomularHira;

  @NonNull
  public final KanaCompositionFormulaView fomularKata;

  @NonNull
  public final FrameLayout fomularLayout;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final KanaNmonicsGallery hiraGallery;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final KanaNmonicsGallery kataGallery;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout frameLayoutFooter;

  @NonNull
  public final YSTextview footerTextView;

  @NonNull
  public final NoRippleAudioButton speaker;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RCRelativeLayout relativeLayout;

  public KanaNmonicsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutTop, KanaCompositionFormulaView fomularHira,
      KanaCompositionFormulaView fomularKata, FrameLayout fomularLayout,
      YSTextview titleView, KanaNmonicsGallery hiraGallery, YSTextview subtitleView,
      KanaNmonicsGallery kataGallery, ConstraintLayout mainContainer,
      FrameLayout frameLayoutFooter, YSTextview footerTextView, NoRippleAudioButton speaker,
      LinearLayout linearLayout, RCRelativeLayout relativeLayout) {
    // The constructor arguments are in the same order as the fields. A caller passing views by
    // position must keep that order, since several arguments share a type.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutTop = frameLayoutTop;
    this.fomularHira = fomularHira;
    this.fomularKata = fomularKata;
    this.fomularLayout = fomularLayout;
    this.titleView = titleView;
    this.hiraGallery = hiraGallery;
    this.subtitleView = subtitleView;
    this.kataGallery = kataGallery;
    this.mainContainer = mainContainer;
    this.frameLayoutFooter = frameLayoutFooter;
    this.footerTextView = footerTextView;
    this.speaker = speaker;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static KanaNmonicsDialogBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaNmonicsDialogBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaNmonicsDialogBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters; the caller is responsible for placing
    // getRoot() in a window or container.
    return ViewDataBinding.<KanaNmonicsDialogBinding>inflateInternal(inflater, R.layout.layout_kana_nomonics_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static KanaNmonicsDialogBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<KanaNmonicsDialogBinding>inflateInternal(inflater, R.layout.layout_kana_nomonics_dialog, root, attachToRoot, component);
  }

  public static KanaNmonicsDialogBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaNmonicsDialogBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The id passed here uses the nomonics spelling, matching the inflate calls above.
    return (KanaNmonicsDialogBinding)bind(component, view, R.layout.layout_kana_nomonics_dialog);
  }
}
