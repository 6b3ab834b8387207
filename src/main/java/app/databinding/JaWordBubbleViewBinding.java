/*
 * Collects the views of a word bubble. These are the hiragana reading, meanings, an example, an
 * origin section, a right-hand box, a divider and a flow layout named wordType. The data-binding
 * library creates the concrete binding and fills these final fields through the constructor.
 * Callers obtain it via bind on an existing root or via inflate for a fresh tree of
 * layout_ja_word_bubble_view. Component-less overloads take DataBindingUtil's default component
 * and delegate to the deprecated ones that call the library and cast.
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
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class JaWordBubbleViewBinding extends ViewDataBinding {

  @NonNull public final PowerFlowLayout wordType;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull public final View divider1;

  @NonNull public final YSTextview exampleText;

  @NonNull public final LinearLayout originLayout;

  @NonNull public final YSTextview meaningText;

  @NonNull public final YSTextview originMeaing;

  @NonNull public final YSTextview meaning;

  @NonNull public final LinearLayout rightBox;

  @NonNull public final YSTextview hiragana;

  /**
   * Arguments are positional and five of them are YSTextview, with originLayout/rightBox also sharing a
   * type. A swap compiles and binds the wrong view.
   */
  public JaWordBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, YSTextview hiragana, YSTextview meaning, YSTextview meaningText,
      LinearLayout originLayout, YSTextview originMeaing, YSTextview exampleText, LinearLayout rightBox,
      PowerFlowLayout wordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.hiragana = hiragana;
    this.meaning = meaning;
    this.meaningText = meaningText;
    this.originLayout = originLayout;
    this.originMeaing = originMeaing;
    this.exampleText = exampleText;
    this.rightBox = rightBox;
    this.wordType = wordType;
  }

  public static JaWordBubbleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaWordBubbleViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is fixed, so the view must be the root of layout_ja_word_bubble_view for the
    // cast to succeed.
    return (JaWordBubbleViewBinding)bind(bindingComponent, view, R.layout.layout_ja_word_bubble_view);
  }

  @NonNull
  public static JaWordBubbleViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaWordBubbleViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JaWordBubbleViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (JaWordBubbleViewBinding)inflateInternal(inflater, R.layout.layout_ja_word_bubble_view, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static JaWordBubbleViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with a null container and no attachment, so the root has no parent until the caller
    // adds it.
    return (JaWordBubbleViewBinding)inflateInternal(inflater, R.layout.layout_ja_word_bubble_view, null, false, component);
  }

}
