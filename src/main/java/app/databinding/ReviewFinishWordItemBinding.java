/*
 * Exposes the three views of the review_finish_word_item layout: a container, a MasteryLabel and
 * the word text. The constructor stores views handed in by a concrete subclass. The static inflate
 * and bind entry points reach that subclass through the data binding library for this layout. Each
 * overload without a component argument forwards DataBindingUtil's default component to the
 * deprecated overload that takes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.YSTextview;

public abstract class ReviewFinishWordItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final YSTextview wordText;

  public ReviewFinishWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MasteryLabel masteryLabel, YSTextview wordText) {
    // The three views are then stored in final fields, so they cannot be replaced for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.masteryLabel = masteryLabel;
    this.wordText = wordText;
  }

  @NonNull
  public static ReviewFinishWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewFinishWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent gives the inflated root its layout parameters; the root is added to that
    // parent only if attachToRoot is true.
    return ViewDataBinding.<ReviewFinishWordItemBinding>inflateInternal(inflater, R.layout.review_finish_word_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewFinishWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewFinishWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ReviewFinishWordItemBinding>inflateInternal(inflater, R.layout.review_finish_word_item, null, false, component);
  }

  public static ReviewFinishWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFinishWordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from review_finish_word_item and casts the library's result to
    // this type.
    return (ReviewFinishWordItemBinding)bind(component, view, R.layout.review_finish_word_item);
  }
}
