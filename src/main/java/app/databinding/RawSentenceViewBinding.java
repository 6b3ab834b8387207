/*
 * Declares typed fields for a sentence card with an audio play button and a text view. Static
 * factories inflate the sentence layout or bind a view that is already inflated from it. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the explicit-component forms, which call inflateInternal or bind with the same layout id and
 * cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class RawSentenceViewBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textView;

  /**
   * The parameter order (cardView, playBtnIcon, textView) differs from the field order. A subclass
   * must pass the views in this parameter order.
   */
  public RawSentenceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, NoRippleAudioButton playBtnIcon, YSTextview textView) {
    // The base class receives the root and the observed-field count before the three views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.playBtnIcon = playBtnIcon;
    this.textView = textView;
  }

  @NonNull
  public static RawSentenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and
    // without parent layout parameters.
    return (RawSentenceViewBinding)inflateInternal(inflater, R.layout.layout_raw_sentence_view, null, false, bindingComponent);
  }

  @NonNull
  public static RawSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawSentenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (RawSentenceViewBinding)inflateInternal(inflater, R.layout.layout_raw_sentence_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RawSentenceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RawSentenceViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for this view and the sentence layout, cast to this type.
    return (RawSentenceViewBinding)bind(bindingComponent, view, R.layout.layout_raw_sentence_view);
  }
}
