/*
 * Holds a LinearLayout, a LessonButton and a YSTextview from the layout_comic_audio_select_view
 * layout, with no bindable variables. inflate creates the tree from
 * R.layout.layout_comic_audio_select_view, while bind wraps an existing root. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * call ViewDataBinding.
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
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutComicAudioSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final YSTextview textView;

  public LayoutComicAudioSelectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, LessonButton lessonButton,
      YSTextview textView) {
    // Java requires the superclass call first; the three final view fields are then assigned once
    // and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.lessonButton = lessonButton;
    this.textView = textView;
  }

  @NonNull
  public static LayoutComicAudioSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains through inflate(inflater, component), which passes a null parent and
    // attachToRoot false, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicAudioSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicAudioSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, yet the returned binding still refers to
    // this layout's own views.
    return ViewDataBinding.<LayoutComicAudioSelectViewBinding>inflateInternal(inflater, R.layout.layout_comic_audio_select_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicAudioSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutComicAudioSelectViewBinding>inflateInternal(inflater, R.layout.layout_comic_audio_select_view, null, false, component);
  }

  public static LayoutComicAudioSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicAudioSelectViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_comic_audio_select_view tree, matching the layout id
    // passed along.
    return (LayoutComicAudioSelectViewBinding)bind(component, view, R.layout.layout_comic_audio_select_view);
  }
}
