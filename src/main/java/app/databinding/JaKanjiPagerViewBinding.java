/*
 * Holds typed references to the views of R.layout.ja_kanji_pager_view and exposes no bindable
 * properties, so callers update these widgets directly. An instance is produced either by
 * inflateView, which inflates the layout anew, or by bindView, which attaches this binding to a
 * tree already inflated from it. Overloads lacking a component pass the default component down,
 * and every path ends in inflateInternal or bind with the ja_kanji_pager_view id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class JaKanjiPagerViewBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audio;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final RCRelativeLayout rcRelativeLayout;

  @NonNull
  public final YSTextview formulaView;

  @NonNull
  public final ConstraintLayout sentenceCard;

  @NonNull
  public final PowerFlowLayout powerFlowLayout;

  @NonNull
  public final YSTextview kanjiTextView;

  /**
   * Two FrameLayouts and two YSTextviews share types. Their positions in this list are what
   * separate frameLayout from secondFrameLayout and formulaView from kanjiTextView.
   */
  public JaKanjiPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audio, FrameLayout frameLayout,
      FrameLayout secondFrameLayout, RCRelativeLayout rcRelativeLayout, YSTextview formulaView,
      ConstraintLayout sentenceCard, PowerFlowLayout powerFlowLayout,
      YSTextview kanjiTextView) {
    // The framework arguments go to ViewDataBinding first; only afterwards does the constructor
    // store the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.rcRelativeLayout = rcRelativeLayout;
    this.formulaView = formulaView;
    this.sentenceCard = sentenceCard;
    this.powerFlowLayout = powerFlowLayout;
    this.kanjiTextView = kanjiTextView;
  }

  @NonNull
  public static JaKanjiPagerViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, so the tree is inflated with a null parent
    // and stays unattached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaKanjiPagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot untouched; root lends its layout parameters, and a true flag
    // also adds the tree to root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JaKanjiPagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this and the next overload call inflateInternal, each with
    // R.layout.ja_kanji_pager_view.
    return ViewDataBinding.<JaKanjiPagerViewBinding>inflateInternal(inflater, R.layout.ja_kanji_pager_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaKanjiPagerViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaKanjiPagerViewBinding>inflateInternal(inflater, R.layout.ja_kanji_pager_view, null, false, component);
  }

  public static JaKanjiPagerViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaKanjiPagerViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.ja_kanji_pager_view, because that id is what bind receives
    // before the cast.
    return (JaKanjiPagerViewBinding)bind(component, view, R.layout.ja_kanji_pager_view);
  }
}
