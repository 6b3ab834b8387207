/*
 * Exposes the ten views of the ja_word_reading_bubble_content_view layout as public final fields
 * and supplies the inflate and bind factories for it. The constructor only stores the views it
 * receives and passes the root view, binding component and local field count up to
 * ViewDataBinding. Inflate overloads without a root end in inflateInternal with a null parent. The
 * three-argument overload lets the caller choose the parent and whether to attach. The bind
 * overloads wrap a view that already shows this layout.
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

public abstract class JaWordReadingBubbleContentViewBinding extends ViewDataBinding {
  @NonNull
  public final WordCollectButton collectBtn;

  @NonNull
  public final YSTextview meaning;

  @NonNull
  public final RCRelativeLayout bubbleLayout;

  @NonNull
  public final YSTextview originExplain;

  @NonNull
  public final LinearLayout originLayout;

  @NonNull
  public final YSTextview originMeaing;

  @NonNull
  public final YSTextview textRight;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final PowerFlowLayout flowLayout;

  /**
   * The argument order must match the view order the binding library supplies. meaning,
   * originExplain, originMeaing and textRight are all YSTextview, so swapping two of them compiles but
   * wires the wrong text.
   */
  public JaWordReadingBubbleContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WordCollectButton collectBtn, YSTextview meaning,
      RCRelativeLayout bubbleLayout, YSTextview originExplain, LinearLayout originLayout,
      YSTextview originMeaing, YSTextview textRight, LinearLayout tagLayout, WordLayout wordLayout,
      PowerFlowLayout flowLayout) {
    // Each final field below is assigned exactly once, so the views stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectBtn = collectBtn;
    this.meaning = meaning;
    this.bubbleLayout = bubbleLayout;
    this.originExplain = originExplain;
    this.originLayout = originLayout;
    this.originMeaing = originMeaing;
    this.textRight = textRight;
    this.tagLayout = tagLayout;
    this.wordLayout = wordLayout;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static JaWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent, so LayoutInflater does
    // not apply layout params from the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component. With
    // attachToRoot true and a non-null root, the inflated view is added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JaWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JaWordReadingBubbleContentViewBinding>inflateInternal(inflater, R.layout.ja_word_reading_bubble_content_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaWordReadingBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaWordReadingBubbleContentViewBinding>inflateInternal(inflater, R.layout.ja_word_reading_bubble_content_view, null, false, component);
  }

  public static JaWordReadingBubbleContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaWordReadingBubbleContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class. The layout
    // id tells it which layout the view is expected to come from.
    return (JaWordReadingBubbleContentViewBinding)bind(component, view, R.layout.ja_word_reading_bubble_content_view);
  }
}
