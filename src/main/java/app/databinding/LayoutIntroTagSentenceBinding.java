/*
 * Binds the layout_intro_tag_sentence layout, exposing a FrameLayout tag container and a
 * JAIntroductionSentenceView as final fields. It has no bindable variables, so it is a typed
 * handle on those two views only. The static inflate overloads build the hierarchy from this
 * layout id, and the bind overloads wrap an existing one. Both paths use DataBindingUtil's default
 * component when none is supplied.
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
import com.dorsara.cn.widget.language.ja.introduction.JAIntroductionSentenceView;

public abstract class LayoutIntroTagSentenceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tagView;

  @NonNull
  public final JAIntroductionSentenceView sentenceView;

  /**
   * sentenceView comes before tagView here, the reverse of the field declarations. The two
   * parameters have different types, so a swapped call fails to compile rather than silently
   * mis-wiring the fields.
   */
  public LayoutIntroTagSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JAIntroductionSentenceView sentenceView, FrameLayout tagView) {
    // The superclass must finish construction before the final view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sentenceView = sentenceView;
    this.tagView = tagView;
  }

  @NonNull
  public static LayoutIntroTagSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIntroTagSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // Because no parent is given, the result is detached, and the layout params declared on the
    // XML root element are not applied.
    return (LayoutIntroTagSentenceBinding)inflateInternal(inflater, R.layout.layout_intro_tag_sentence, null, false, component2);
  }

  @NonNull
  public static LayoutIntroTagSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIntroTagSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // Passing attachToRoot true requires a non-null root, which then receives the inflated view as
    // a child.
    return (LayoutIntroTagSentenceBinding)inflateInternal(inflater, R.layout.layout_intro_tag_sentence, root, attachToRoot, component2);
  }

  public static LayoutIntroTagSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIntroTagSentenceBinding bind(@NonNull View view, @Nullable Object component2) {
    // The view passed in must be the root of a layout_intro_tag_sentence hierarchy, and the
    // binding is cast to this type.
    return (LayoutIntroTagSentenceBinding)bind(component2, view, R.layout.layout_intro_tag_sentence);
  }
}
