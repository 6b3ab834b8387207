/*
 * Gives typed access to the nine views of the activity_special_kana_lesson layout: close and back
 * controls, a LessonButton, two content containers, a download progress view, a gradient
 * background, a header step view and a NestedScrollView. No bindable variable is declared, so the
 * caller drives the views. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing tree with bind, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;

public abstract class SpecialKanaLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LessonDownloadProgressView downloadProgress;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final View headerstep;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Views are matched by position. backBtn and contentFrame are both FrameLayout, so swapping
   * them compiles without error but wires each name to the other view.
   */
  public SpecialKanaLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, FrameLayout backBtn, LessonButton button,
      LinearLayout contentLayout, LessonDownloadProgressView downloadProgress,
      GradientLayout gradientBackground, View headerstep, FrameLayout contentFrame,
      NestedScrollView scrollView) {
    // _localFieldCount passes through unchanged and sizes the base class's table of field
    // observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.backBtn = backBtn;
    this.button = button;
    this.contentLayout = contentLayout;
    this.downloadProgress = downloadProgress;
    this.gradientBackground = gradientBackground;
    this.headerstep = headerstep;
    this.contentFrame = contentFrame;
    // Fields are final and set once. contentLayout, a LinearLayout, and contentFrame, a
    // FrameLayout, are different views despite their similar names.
    this.scrollView = scrollView;
  }

  @NonNull
  public static SpecialKanaLessonBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_ attributes on the root are ignored and the caller adds
    // binding.getRoot() to the hierarchy.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialKanaLessonBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialKanaLessonBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Both inflate paths end in inflateInternal with the same layout id; they differ only in the
    // parent and the attach flag.
    return (SpecialKanaLessonBinding)ViewDataBinding.<SpecialKanaLessonBinding>inflateInternal(inflater, R.layout.activity_special_kana_lesson, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SpecialKanaLessonBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SpecialKanaLessonBinding)ViewDataBinding.<SpecialKanaLessonBinding>inflateInternal(inflater, R.layout.activity_special_kana_lesson, root, attachToRoot, bindingComponent);
  }

  public static SpecialKanaLessonBinding bindView(@NonNull View view) {
    // Maps an already inflated activity_special_kana_lesson tree onto the fields without creating
    // any views.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialKanaLessonBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SpecialKanaLessonBinding)bind(bindingComponent, view, R.layout.activity_special_kana_lesson);
  }
}
