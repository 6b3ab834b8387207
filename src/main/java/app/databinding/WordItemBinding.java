/*
 * Declares the typed surface of the layout_loced_kp_word_item binding: eighteen final view
 * references set once by the constructor, and static factories. It has no bindable variables, so
 * callers fill the views directly through these fields. Each inflate overload ends in
 * inflateInternal with R.layout.layout_loced_kp_word_item, and each bind overload ends in
 * ViewDataBinding.bind with that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract, so instances come only from a concrete binding reached through inflate or bind.
 */
public abstract class WordItemBinding extends ViewDataBinding {

  /**
   * Many views come in pairs that differ only by suffix or side, such as collect and collect1,
   * delete and delete1, wordLayout and wordLayout1, and masteryLeft and masteryRight. Each one
   * refers to a separate view.
   */
  @NonNull
  public final YSTextview title;

  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ImageButton collect1;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout contentContainer1;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton delete1;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MasteryLabel masteryLeft;

  @NonNull
  public final MasteryLabel masteryRight;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final WordLayout wordLayout1;

  @NonNull
  public final YSTextview meaning;

  @NonNull
  public final YSTextview pronunciation;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding, which uses it
   * for observable-field tracking in the concrete binding.
   */
  public WordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview title, ImageButton collect, ImageButton collect1,
      ConstraintLayout topLayout, ConstraintLayout contentContainer1, ConstraintLayout bottomLayout,
      ImageButton delete, ImageButton delete1, LinearLayout leftLayout,
      LinearLayout rightLayout, FrameLayout container, MasteryLabel masteryLeft,
      MasteryLabel masteryRight, WordLayout wordLayout, WordLayout wordLayout1, YSTextview meaning,
      YSTextview pronunciation, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.collect = collect;
    this.collect1 = collect1;
    this.topLayout = topLayout;
    this.contentContainer1 = contentContainer1;
    this.bottomLayout = bottomLayout;
    this.delete = delete;
    this.delete1 = delete1;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.container = container;
    this.masteryLeft = masteryLeft;
    this.masteryRight = masteryRight;
    this.wordLayout = wordLayout;
    this.wordLayout1 = wordLayout1;
    this.meaning = meaning;
    this.pronunciation = pronunciation;
    this.tagLayout = tagLayout;
  }

  /**
   * Goes through the component overload with the default component, giving no parent and no
   * attachment.
   */
  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches inflateInternal with the fixed layout id, so the returned binding
   * always belongs to layout_loced_kp_word_item.
   */
  @NonNull
  @Deprecated
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WordItemBinding>inflateInternal(inflater, R.layout.layout_loced_kp_word_item, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WordItemBinding>inflateInternal(inflater, R.layout.layout_loced_kp_word_item, null, false, component);
  }

  /**
   * Builds a binding over an already inflated view with the default component.
   */
  public static WordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls ViewDataBinding.bind with this layout id and casts the result to WordItemBinding.
   */
  @Deprecated
  public static WordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WordItemBinding)bind(component, view, R.layout.layout_loced_kp_word_item);
  }
}
