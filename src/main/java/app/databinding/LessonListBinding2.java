/*
 * Exposes every id'd view of the activity_lesson_list layout as a final typed field, from the
 * header bar and buttons through the RecyclerView, the download progress view and the empty and
 * footer layouts to the text labels. It declares no bindable variable, so it has no setter or
 * getter and callers fill the views by hand. The inflate factories load activity_lesson_list
 * through ViewDataBinding.inflateInternal, and the bind factories wrap an existing tree through
 * bind. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LessonListBinding2 extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LessonDownloadProgressView downloadProgress;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RCRelativeLayout listCard;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final View overlay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final YSTextview hintText;

  /**
   * Each view comes in by position and is stored once in a final field. Several parameters share a
   * type: ImageButton twice, RelativeLayout twice, YSTextview three times and View twice.
   * Reordering two of the same type still compiles but binds those names to the wrong views.
   */
  public LessonListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, LinearLayout container, View separator, ImageButton backButton,
      ImageButton menuButton, ConstraintLayout contentLayout, YSTextview titleText,
      CoordinatorLayout coordinatorLayout, LessonDownloadProgressView downloadProgress,
      RelativeLayout emptyLayout, RCRelativeLayout listCard, RecyclerView lessonList, View overlay,
      Guideline guideline, ImageView iconImage, RelativeLayout footerLayout,
      YSTextview subtitleText, YSTextview hintText) {
    // _localFieldCount is handed straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.container = container;
    this.separator = separator;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadProgress = downloadProgress;
    this.emptyLayout = emptyLayout;
    this.listCard = listCard;
    this.lessonList = lessonList;
    this.overlay = overlay;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  @NonNull
  public static LessonListBinding2 inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the XML root are ignored until the
    // view is added to a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonListBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListBinding2 inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false leave the caller responsible for attaching
    // binding.getRoot().
    return (LessonListBinding2)ViewDataBinding.<LessonListBinding2>inflateInternal(inflater, R.layout.activity_lesson_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LessonListBinding2 inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root, but the returned binding still
    // refers to the inflated layout, not to root.
    return (LessonListBinding2)ViewDataBinding.<LessonListBinding2>inflateInternal(inflater, R.layout.activity_lesson_list, root, attachToRoot, bindingComponent);
  }

  public static LessonListBinding2 bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListBinding2 bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Used when activity_lesson_list has already been inflated. No new views are created; the
    // existing tree is only mapped onto the fields.
    return (LessonListBinding2)bind(bindingComponent, view, R.layout.activity_lesson_list);
  }
}
