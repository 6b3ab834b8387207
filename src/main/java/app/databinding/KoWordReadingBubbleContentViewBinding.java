/*
 * Binds ko_word_reading_bubble_content_view to ten view fields: a WordCollectButton, four
 * YSTextviews, an RCRelativeLayout, two LinearLayouts, a WordLayout and a PowerFlowLayout. It
 * declares no bindable variables, so the binding holds only view references. Instances come from
 * the inflate overloads, which all reach inflateInternal with
 * R.layout.ko_word_reading_bubble_content_view, or from bind on an existing view, and any overload
 * without a component uses DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.WordCollectButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoWordReadingBubbleContentViewBinding extends ViewDataBinding {
  @NonNull
  public final WordCollectButton collectBtn;

  @NonNull
  public final YSTextview meaning;

  @NonNull
  public final RCRelativeLayout bubbleLayout;

  @NonNull
  public final YSTextview meaningView;

  @NonNull
  public final LinearLayout originLayout;

  @NonNull
  public final YSTextview originMeaing;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final WordLayout wordLayout;

  /**
   * Holds a PowerFlowLayout container, not a text view.
   */
  @NonNull
  public final PowerFlowLayout wordType;

  /**
   * Arguments are stored by position into same-named fields; four of them are YSTextview and two
   * are LinearLayout, so a reordered call still compiles but points meaning, meaningView,
   * originMeaing or subtitleView at the wrong view.
   */
  public KoWordReadingBubbleContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WordCollectButton collectBtn, YSTextview meaning,
      RCRelativeLayout bubbleLayout, YSTextview meaningView, LinearLayout originLayout,
      YSTextview originMeaing, YSTextview subtitleView, LinearLayout footerLayout,
      WordLayout wordLayout, PowerFlowLayout wordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectBtn = collectBtn;
    this.meaning = meaning;
    this.bubbleLayout = bubbleLayout;
    this.meaningView = meaningView;
    this.originLayout = originLayout;
    this.originMeaing = originMeaing;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.wordLayout = wordLayout;
    this.wordType = wordType;
  }

  @NonNull
  public static KoWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, so one set with
    // DataBindingUtil.setDefaultComponent later still applies to bindings inflated afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KoWordReadingBubbleContentViewBinding>inflateInternal(inflater, R.layout.ko_word_reading_bubble_content_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KoWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoWordReadingBubbleContentViewBinding>inflateInternal(inflater, R.layout.ko_word_reading_bubble_content_view, null, false, component);
  }

  public static KoWordReadingBubbleContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoWordReadingBubbleContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound only when the view's layout maps to this binding class, which
    // ViewDataBinding.bind looks up from the layout id.
    return (KoWordReadingBubbleContentViewBinding)bind(component, view, R.layout.ko_word_reading_bubble_content_view);
  }
}
