/*
 * Holds the views of R.layout.layout_ko_word_bubble_view: eleven YSTextviews, four LinearLayouts,
 * two plain View dividers and a PowerFlowLayout named wordType. There are no bindable variables;
 * callers fill the texts and toggle the containers through the public final fields. A concrete
 * subclass found by layout id supplies all eighteen views to the constructor. The inflate
 * overloads create a new bubble and the bind overloads wrap one already inflated, all through
 * ViewDataBinding with that layout id.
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

public abstract class KoWordBubbleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abbrLayout;

  @NonNull
  public final YSTextview wordText;

  @NonNull
  public final YSTextview pinyinText;

  /**
   * meaningText and meaning, declared further down, are two separate YSTextview handles. A change
   * meant for one must not be applied to the other.
   */
  @NonNull
  public final YSTextview meaningText;

  /**
   * divider1 and divider2 are typed only as View, so only generic View calls are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout irregLayout;

  @NonNull
  public final YSTextview exampleText;

  @NonNull
  public final YSTextview noteText;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final YSTextview meaning;

  @NonNull
  public final YSTextview labelText;

  @NonNull
  public final LinearLayout originLayout;

  /**
   * originMeaing is the name the field carries, and the constructor parameter matches it.
   */
  @NonNull
  public final YSTextview originMeaing;

  @NonNull
  public final YSTextview tagCountText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YSTextview pron;

  @NonNull
  public final PowerFlowLayout wordType;

  public KoWordBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abbrLayout, YSTextview wordText, YSTextview pinyinText, YSTextview meaningText,
      View divider1, View divider2, LinearLayout irregLayout, YSTextview exampleText,
      YSTextview noteText, YSTextview hintText, YSTextview meaning, YSTextview labelText,
      LinearLayout originLayout, YSTextview originMeaing, YSTextview tagCountText, LinearLayout bottomLayout,
      YSTextview pron, PowerFlowLayout wordType) {
    // Eleven parameters share the type YSTextview and four share LinearLayout, so the compiler
    // cannot catch two swapped arguments. A subclass must pass them in the declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.abbrLayout = abbrLayout;
    this.wordText = wordText;
    this.pinyinText = pinyinText;
    this.meaningText = meaningText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.irregLayout = irregLayout;
    this.exampleText = exampleText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.meaning = meaning;
    this.labelText = labelText;
    this.originLayout = originLayout;
    this.originMeaing = originMeaing;
    this.tagCountText = tagCountText;
    this.bottomLayout = bottomLayout;
    this.pron = pron;
    this.wordType = wordType;
  }

  @NonNull
  public static KoWordBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoWordBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and hands off to the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoWordBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the bubble's top element. With attachToRoot true, the
    // bubble is also added to root.
    return ViewDataBinding.<KoWordBubbleViewBinding>inflateInternal(inflater, R.layout.layout_ko_word_bubble_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KoWordBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the bubble is returned unattached. Layout params on
    // its top element are dropped, since no parent exists to build them from.
    return ViewDataBinding.<KoWordBubbleViewBinding>inflateInternal(inflater, R.layout.layout_ko_word_bubble_view, null, false, component);
  }

  public static KoWordBubbleViewBinding bind(@NonNull View view) {
    // Same as bind(view, DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoWordBubbleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from layout_ko_word_bubble_view. The binding
    // found for that id is cast to this type.
    return (KoWordBubbleViewBinding)bind(component, view, R.layout.layout_ko_word_bubble_view);
  }
}
