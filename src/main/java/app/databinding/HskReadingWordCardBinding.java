/*
 * Holds typed references to the seven views of the hsk_reading_word_card layout, so callers reach
 * them as fields instead of looking them up by id. An instance comes from one of the static
 * inflate overloads, which build a new view tree, or from bind, which wraps a root view that is
 * already inflated. Every path ends in ViewDataBinding with the same fixed layout id. The class
 * declares no bindable variables, so it holds nothing but view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.VerticalSmoothWordView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public abstract class HskReadingWordCardBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout background;

  @NonNull
  public final TextView hanziText;

  @NonNull
  public final CardView wordCard;

  @NonNull
  public final TextView pinyinText;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final LessonButton playButton;

  @NonNull
  public final VerticalSmoothWordView wordView;

  public HskReadingWordCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout background, CardView wordCard, TextView hanziText, TextView pinyinText,
      TextView meaningText, LessonButton playButton, VerticalSmoothWordView wordView) {
    // Java requires this super call before any field is set; _localFieldCount tells the base class
    // how many observable local fields to track, and it passes through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.wordCard = wordCard;
    this.hanziText = hanziText;
    this.pinyinText = pinyinText;
    this.meaningText = meaningText;
    this.playButton = playButton;
    this.wordView = wordView;
  }

  @NonNull
  public static HskReadingWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and then falls through to the overload that inflates with a
    // null parent and attachToRoot false, so layout parameters on the layout's root element are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskReadingWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component, which is null
    // unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskReadingWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here; the layout id is fixed, so the view tree this builds is always
    // hsk_reading_word_card.
    return ViewDataBinding.<HskReadingWordCardBinding>inflateInternal(inflater, R.layout.hsk_reading_word_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskReadingWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskReadingWordCardBinding>inflateInternal(inflater, R.layout.hsk_reading_word_card, null, false, component);
  }

  public static HskReadingWordCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskReadingWordCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base bind returns for this layout id to be of this
    // type, so the view passed in should be the root of hsk_reading_word_card.
    return (HskReadingWordCardBinding)bind(component, view, R.layout.hsk_reading_word_card);
  }
}
