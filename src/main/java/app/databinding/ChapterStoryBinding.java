/*
 * Gives typed access to the views of the activity_chapter_story layout. Each public final field
 * holds one view, is set once by the constructor and is never reassigned, so callers read views
 * directly instead of looking them up by id. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate, so only the
 * deprecated forms call ViewDataBinding, which returns the concrete binding with these fields
 * filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.ChapterDrawerView;
import com.dorsara.cn.ui.story.ReadingHeaderBar;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Abstract: callers get instances only through inflate or bind, which ask ViewDataBinding for the
 * concrete binding type.
 */
public abstract class ChapterStoryBinding extends ViewDataBinding {
  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RCRelativeLayout headerLayout;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RCImageView thumbImage;

  @NonNull
  public final ChapterDrawerView drawerView;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ReadingHeaderBar headerBar;

  @NonNull
  public final GradientLayout gradientTop;

  @NonNull
  public final GradientLayout gradientBottom;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final RCRelativeLayout footerLayout;

  @NonNull
  public final RCImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LessonDownloadProgressView downloadView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Only the reference is held here; no adapter or layout manager is set, and a RecyclerView shows
   * no items until both are attached.
   */
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final PowerFlowLayout flowLayoutAlt;

  @NonNull
  public final TextView noteText;

  /**
   * The views are taken by position and stored in the same order. Swapping two arguments of one
   * type, such as gradientTop and gradientBottom or flowLayout and flowLayoutAlt, still compiles
   * but wires the wrong view into the field.
   */
  public ChapterStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerFlowLayout flowLayout, Barrier barrier, GradientLayout gradientLayout,
      RCRelativeLayout headerLayout, RCImageView coverImage, LinearLayout contentLayout,
      TextView titleText, TextView subtitleText, RCImageView thumbImage, ChapterDrawerView drawerView,
      YSProgressBar progressBar, Space spacer, ReadingHeaderBar headerBar,
      GradientLayout gradientTop, GradientLayout gradientBottom, TextView pageText,
      RCRelativeLayout footerLayout, RCImageView iconImage, TextView statusText,
      LessonDownloadProgressView downloadView, RelativeLayout rootLayout, ProgressBar loadingBar,
      RecyclerView chapterList, ConstraintLayout container, NestedScrollView scrollView,
      View dividerView, View dividerBottom, PowerFlowLayout flowLayoutAlt, TextView noteText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
    // binding's registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.barrier = barrier;
    this.gradientLayout = gradientLayout;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbImage = thumbImage;
    this.drawerView = drawerView;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.headerBar = headerBar;
    this.gradientTop = gradientTop;
    this.gradientBottom = gradientBottom;
    this.pageText = pageText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.downloadView = downloadView;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.chapterList = chapterList;
    this.container = container;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.dividerBottom = dividerBottom;
    this.flowLayoutAlt = flowLayoutAlt;
    this.noteText = noteText;
  }

  @NonNull
  public static ChapterStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root element's XML layout params until
    // the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChapterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root; with attachToRoot true the new tree is
    // also added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding for the new root.
    return ViewDataBinding.<ChapterStoryBinding>inflateInternal(inflater, R.layout.activity_chapter_story, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChapterStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ChapterStoryBinding>inflateInternal(inflater, R.layout.activity_chapter_story, null, false, component);
  }

  public static ChapterStoryBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library can match the view's layout; the cast holds only when
    // view is the root of an activity_chapter_story tree.
    return (ChapterStoryBinding)bind(component, view, R.layout.activity_chapter_story);
  }
}
