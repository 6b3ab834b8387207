/*
 * Typed handle for layout_kana_writing_card that holds an image, a card, a LetterWritingBar and
 * two text labels, each captured once in the constructor. With no variables or observers it only
 * exposes views. The static factories all call ViewDataBinding with
 * R.layout.layout_kana_writing_card and use DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LetterWritingBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class KanaWritingCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final LetterWritingBar writingBar;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview hintText;

  /**
   * titleText and hintText share the YSTextview type, so swapping those two arguments compiles yet
   * wires each field to the other label. The other arguments all differ in type.
   */
  public KanaWritingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView card, LetterWritingBar writingBar, YSTextview titleText,
      YSTextview hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.writingBar = writingBar;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public static KanaWritingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaWritingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view; the caller must add getRoot() to a parent.
    return ViewDataBinding.<KanaWritingCardBinding>inflateInternal(inflater, R.layout.layout_kana_writing_card, null, false, component);
  }

  public static KanaWritingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaWritingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_kana_writing_card inflation.
    return (KanaWritingCardBinding)bind(component, view, R.layout.layout_kana_writing_card);
  }

  @NonNull
  public static KanaWritingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaWritingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<KanaWritingCardBinding>inflateInternal(inflater, R.layout.layout_kana_writing_card, root, attachToRoot, component);
  }
}
