/*
 * Declares the card and flow-layout fields of a sentence option item, plus static ways to get a
 * binding for it: inflate the option layout, or bind a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil's default component on to the
 * explicit-component form, which calls inflateInternal or bind with the layout id and casts the
 * result.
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
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class SentenceOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PowerFlowLayout sentenceLayout;

  public SentenceOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, PowerFlowLayout sentenceLayout) {
    // The root and the observed-field count go to the base class first; both views are then kept
    // as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.sentenceLayout = sentenceLayout;
  }

  @NonNull
  public static SentenceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SentenceOptionBinding)inflateInternal(inflater, R.layout.layout_sentence_option, null, false, bindingComponent);
  }

  @NonNull
  public static SentenceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A parent passed with attachToRoot false gives the inflated root that parent's layout
    // parameters without adding it to the parent.
    return (SentenceOptionBinding)inflateInternal(inflater, R.layout.layout_sentence_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SentenceOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceOptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SentenceOptionBinding)bind(bindingComponent, view, R.layout.layout_sentence_option);
  }
}
