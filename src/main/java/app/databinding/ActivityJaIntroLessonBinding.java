package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoReleaseImageView;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.language.ja.introduction.IntroHighlightView;

/**
 * Holds one reference per view of activity_ja_intro_lesson. Subclasses fill the fields through the
 * constructor, and the static methods below inflate or bind that layout.
 */
public abstract class ActivityJaIntroLessonBinding extends ViewDataBinding {
  /**
   * Every field is marked non-null, but the constructor stores its arguments unchecked, so a
   * caller must supply a view for each one.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final IntroHighlightView introHighlight;

  @NonNull
  public final AutoReleaseImageView imageOne;

  @NonNull
  public final LessonDownloadProgressView downloadProgress;

  @NonNull
  public final AutoReleaseImageView imageTwo;

  @NonNull
  public final AutoReleaseImageView imageThree;

  @NonNull
  public final AutoReleaseImageView imageFour;

  @NonNull
  public final AutoReleaseImageView imageFive;

  @NonNull
  public final AutoReleaseImageView imageSix;

  @NonNull
  public final AutoReleaseImageView imageSeven;

  @NonNull
  public final AutoReleaseImageView imageEight;

  @NonNull
  public final AutoReleaseImageView imageNine;

  @NonNull
  public final AutoReleaseImageView imageTen;

  @NonNull
  public final AutoReleaseImageView imageEleven;

  @NonNull
  public final AutoReleaseImageView imageTwelve;

  @NonNull
  public final AutoReleaseImageView imageThirteen;

  @NonNull
  public final AutoReleaseImageView imageFourteen;

  @NonNull
  public final AutoReleaseImageView imageFifteen;

  @NonNull
  public final AutoReleaseImageView imageSixteen;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final AutoReleaseImageView imageSeventeen;

  /**
   * Arguments are matched to fields by position only. Seventeen parameters share the type
   * AutoReleaseImageView, and downloadProgress sits between imageOne and imageTwo. A reordered
   * argument still compiles and silently swaps views.
   */
  public ActivityJaIntroLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FrameLayout leftFrame, FrameLayout rightFrame, View dividerView,
      FrameLayout bottomFrame, IntroHighlightView introHighlight, AutoReleaseImageView imageOne,
      LessonDownloadProgressView downloadProgress, AutoReleaseImageView imageTwo,
      AutoReleaseImageView imageThree, AutoReleaseImageView imageFour,
      AutoReleaseImageView imageFive, AutoReleaseImageView imageSix, AutoReleaseImageView imageSeven,
      AutoReleaseImageView imageEight, AutoReleaseImageView imageNine, AutoReleaseImageView imageTen,
      AutoReleaseImageView imageEleven, AutoReleaseImageView imageTwelve,
      AutoReleaseImageView imageThirteen, AutoReleaseImageView imageFourteen,
      AutoReleaseImageView imageFifteen, AutoReleaseImageView imageSixteen, FrameLayout frameOne,
      FrameLayout frameTwo, FrameLayout frameThree, AutoReleaseImageView imageSeventeen) {
    // _localFieldCount goes straight to the superclass; this class tracks no observable fields
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.dividerView = dividerView;
    this.bottomFrame = bottomFrame;
    this.introHighlight = introHighlight;
    this.imageOne = imageOne;
    this.downloadProgress = downloadProgress;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.imageSixteen = imageSixteen;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.imageSeventeen = imageSeventeen;
  }

  @NonNull
  public static ActivityJaIntroLessonBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same as inflateViewWithComponent, using the default component from DataBindingUtil.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJaIntroLessonBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJaIntroLessonBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent, boolean attachToParent,
                                                                               @Nullable Object component) {
    // When parent is given, it also supplies layout params for the inflated root, whether or not
    // the root is attached.
    return ViewDataBinding.<ActivityJaIntroLessonBinding>inflateInternal(inflater, R.layout.activity_ja_intro_lesson, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJaIntroLessonBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
    // With no parent, the root is inflated without layout params from any container.
    return ViewDataBinding.<ActivityJaIntroLessonBinding>inflateInternal(inflater, R.layout.activity_ja_intro_lesson, null, false, component);
  }

  public static ActivityJaIntroLessonBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJaIntroLessonBinding bindViewWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
    // The cast assumes bind returns this class for this layout id.
    return (ActivityJaIntroLessonBinding)bind(component, view, R.layout.activity_ja_intro_lesson);
  }
}
