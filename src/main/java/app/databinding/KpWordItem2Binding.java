/*
 * Gives typed access to the eleven views of the layout_kp_word_item_2 layout. These are two image
 * buttons, a constraint container, two frames, a bottom bar, a mastery label, a word layout, a
 * text view and two plain View dividers. The class declares no bindable variables, so it only
 * hands out views. The inflate and bind overloads all resolve through that layout id, with the
 * default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpWordItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final YSTextview textView;

  /**
   * Eleven view arguments arrive in a fixed order and are each stored as a final field.
   */
  public KpWordItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout container, View divider, ImageButton playButton,
      LinearLayout bottomBar, FrameLayout leftFrame, MasteryLabel masteryLabel, View separator,
      FrameLayout rightFrame, WordLayout wordLayout, YSTextview textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    // divider and separator are typed only as View, so callers get no widget-specific methods on
    // them.
    this.divider = divider;
    this.playButton = playButton;
    this.bottomBar = bottomBar;
    this.leftFrame = leftFrame;
    this.masteryLabel = masteryLabel;
    this.separator = separator;
    this.rightFrame = rightFrame;
    this.wordLayout = wordLayout;
    this.textView = textView;
  }

  @NonNull
  public static KpWordItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpWordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through; with false, the root view is returned without
    // being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpWordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or its null-parent twin, with the same layout id.
    return ViewDataBinding.<KpWordItem2Binding>inflateInternal(inflater, R.layout.layout_kp_word_item_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpWordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<KpWordItem2Binding>inflateInternal(inflater, R.layout.layout_kp_word_item_2, null, false, component);
  }

  public static KpWordItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpWordItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses layout_kp_word_item_2, so view should be that layout's root.
    return (KpWordItem2Binding)bind(component, view, R.layout.layout_kp_word_item_2);
  }
}
