/*
 * Wraps the activity_40tone_self_exam layout, giving typed access to six of its views through
 * final fields set once by the constructor. Instances come from two kinds of static method:
 * inflate builds the view tree, and bind wraps a tree that already exists. Each overload ends in
 * one of two ViewDataBinding helpers keyed by this layout. When the caller passes no component,
 * DataBindingUtil.getDefaultComponent() is filled in.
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

public abstract class Activity40toneSelfExamBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LessonDownloadProgressView progressView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final LessonButton lessonButton;

  /**
   * Views are stored one-to-one in the fields of the same name. titleText and subtitleText share
   * the YSTextview type, so swapping those two arguments would compile but wire each field to the
   * other view.
   */
  public Activity40toneSelfExamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview titleText, LessonDownloadProgressView progressView,
      HeaderBar headerBar, LinearLayout linearLayout, YSTextview subtitleText,
      LessonButton lessonButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressView = progressView;
    this.headerBar = headerBar;
    this.linearLayout = linearLayout;
    this.subtitleText = subtitleText;
    this.lessonButton = lessonButton;
  }

  @NonNull
  public static Activity40toneSelfExamBinding inflate(@NonNull LayoutInflater inflater) {
    // This reaches the two-argument inflate, which passes a null parent and attachToParent false.
    // The returned root is therefore not in any hierarchy, and the caller must add getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Activity40toneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Activity40toneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent. If parent is given but
    // attachToParent is false, parent only supplies layout params for the root.
    return ViewDataBinding.<Activity40toneSelfExamBinding>inflateInternal(inflater, R.layout.activity_40tone_self_exam, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static Activity40toneSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Activity40toneSelfExamBinding>inflateInternal(inflater, R.layout.activity_40tone_self_exam, null, false, component);
  }

  public static Activity40toneSelfExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity40toneSelfExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_40tone_self_exam. The cast narrows the inherited
    // ViewDataBinding.bind result to this type.
    return (Activity40toneSelfExamBinding)bind(component, view, R.layout.activity_40tone_self_exam);
  }
}
