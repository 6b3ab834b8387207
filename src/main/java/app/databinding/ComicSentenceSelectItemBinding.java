/*
 * Exposes the card and flow-layout views of a sentence-selection item layout as final fields. A
 * caller either inflates that layout or binds an already inflated root. Every path ends in the
 * data-binding library's bind or inflateInternal with the fixed layout id, and the result is cast
 * back to this type; overloads without a component use DataBindingUtil's default one.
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

public abstract class ComicSentenceSelectItemBinding extends ViewDataBinding {

  @NonNull public final CardView cardView;

  @NonNull public final PowerFlowLayout sentenceLayout;

  /**
   * cardView and sentenceLayout arrive in the order the data-binding library's concrete subclass
   * passes them and are stored without checks.
   */
  public ComicSentenceSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, PowerFlowLayout sentenceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.sentenceLayout = sentenceLayout;
  }

  public static ComicSentenceSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicSentenceSelectItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is fixed, so the view must be the root of layout_comic_sentence_select_item
    // for the cast to hold.
    return (ComicSentenceSelectItemBinding)bind(bindingComponent, view, R.layout.layout_comic_sentence_select_item);
  }

  @NonNull
  public static ComicSentenceSelectItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicSentenceSelectItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicSentenceSelectItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (ComicSentenceSelectItemBinding)inflateInternal(inflater, R.layout.layout_comic_sentence_select_item, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ComicSentenceSelectItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the four-argument form with no container and attachToParent false.
    return (ComicSentenceSelectItemBinding)inflateInternal(inflater, R.layout.layout_comic_sentence_select_item, null, false, component);
  }

}
