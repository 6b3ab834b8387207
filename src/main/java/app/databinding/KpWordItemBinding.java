/*
 * Typed handle for layout_kp_word_item that holds two image buttons (collect and delete), a card
 * layout, an info bar, a header, a MasteryLabel, a WordLayout and a meaning label. The references
 * are fixed in the constructor, and there are no variables or observers. All inflate and bind
 * overloads go to ViewDataBinding with R.layout.layout_kp_word_item, and the shorter overloads add
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpWordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MasteryLabel masteryLabel;

  /**
   * This is the widget WordLayout, a different type from the WordLayout2 model that
   * AudioPlayBinding reads.
   */
  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final YSTextview meaningText;

  /**
   * The two ImageButton arguments are positional, collect first and delete third; swapping
   * them compiles but wires each field to the other button.
   */
  public KpWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collect, ConstraintLayout cardLayout, ImageButton delete, LinearLayout infoBar,
      RelativeLayout header, MasteryLabel masteryLabel, WordLayout wordLayout,
      YSTextview meaningText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Apart from the two ImageButtons, every argument has its own type, so misordering any of the
    // others fails to compile.
    this.collect = collect;
    this.cardLayout = cardLayout;
    this.delete = delete;
    this.infoBar = infoBar;
    this.header = header;
    this.masteryLabel = masteryLabel;
    this.wordLayout = wordLayout;
    this.meaningText = meaningText;
  }

  @NonNull
  public static KpWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent layout params.
    return ViewDataBinding.<KpWordItemBinding>inflateInternal(inflater, R.layout.layout_kp_word_item, null, false, component);
  }

  public static KpWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpWordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_kp_word_item inflation.
    return (KpWordItemBinding)bind(component, view, R.layout.layout_kp_word_item);
  }

  @NonNull
  public static KpWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root even when not attaching, so that its layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and the binding is returned in both cases.
    return ViewDataBinding.<KpWordItemBinding>inflateInternal(inflater, R.layout.layout_kp_word_item, root, attachToRoot, component);
  }
}
