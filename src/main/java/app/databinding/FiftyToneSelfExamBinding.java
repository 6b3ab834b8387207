/*
 * Gives typed access to the nine views of the activity_fifty_tone_self_exam layout, assigned once
 * in the constructor. The inflate overloads differ only in which of the parent, the attach setting
 * and the component the caller supplies, and all of them end in inflateInternal with that layout
 * id. bind wraps a view that is already inflated. No bindable variables are declared, so every
 * view update is left to callers through these fields.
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
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public abstract class FiftyToneSelfExamBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview character;

  @NonNull
  public final LessonDownloadProgressView downloadProgress;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LinearLayout hiraGroup;

  @NonNull
  public final YSTextview hiragana;

  @NonNull
  public final LinearLayout kanaGroup;

  @NonNull
  public final YSTextview katakana;

  @NonNull
  public final YSTextview listening;

  @NonNull
  public final LessonButton start;

  /**
   * Order is positional: character, hiragana, katakana and listening are all YSTextview, and
   * hiraGroup and kanaGroup are both LinearLayout, so the caller's order must match this list.
   */
  public FiftyToneSelfExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview character, LessonDownloadProgressView downloadProgress, HeaderBar header,
      LinearLayout hiraGroup, YSTextview hiragana, LinearLayout kanaGroup,
      YSTextview katakana, YSTextview listening, LessonButton start) {
    super(_bindingComponent, _root, _localFieldCount);
    this.character = character;
    this.downloadProgress = downloadProgress;
    this.header = header;
    this.hiraGroup = hiraGroup;
    this.hiragana = hiragana;
    this.kanaGroup = kanaGroup;
    this.katakana = katakana;
    this.listening = listening;
    this.start = start;
  }

  @NonNull
  public static FiftyToneSelfExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FiftyToneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiftyToneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new root; if attachToRoot is true, that root is already a child
    // of root.
    return ViewDataBinding.<FiftyToneSelfExamBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_self_exam, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FiftyToneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FiftyToneSelfExamBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_self_exam, null, false, component);
  }

  public static FiftyToneSelfExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiftyToneSelfExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so view should be the root inflated from it.
    return (FiftyToneSelfExamBinding)bind(component, view, R.layout.activity_fifty_tone_self_exam);
  }
}
