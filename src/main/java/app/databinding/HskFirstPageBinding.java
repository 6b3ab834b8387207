/*
 * Gives typed access to eleven views of the hsk_first_page layout and declares no bindable
 * variables, so a caller inflates or binds it and then works with the fields directly. inflate
 * builds the tree from R.layout.hsk_first_page, while bind wraps an existing root of that layout.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that reach ViewDataBinding. Every field is final and assigned once in the constructor,
 * after the superclass is initialised.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKBookshelfView;
import com.dorsara.cn.ui.story.HSKCategoryView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class HskFirstPageBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HSKBookshelfView bookshelfView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * premiumLayout and unpremiumLayout are both ConstraintLayout; this class holds both and applies
   * no visibility rule between them.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final YSProgressBar progress;

  /**
   * recentlyView and recommandView share a type, so field names are the only way to tell them
   * apart.
   */
  @NonNull
  public final HSKCategoryView recentlyView;

  @NonNull
  public final HSKCategoryView recommandView;

  @NonNull
  public final LinearLayout sampleStoryLayout;

  /**
   * textView is the platform TextView, not the custom YSTextview used for text elsewhere, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout unpremiumLayout;

  /**
   * Two ConstraintLayouts and two LinearLayouts are passed by position. Mixing up
   * sampleStoryLayout and linearLayout would still compile.
   */
  public HskFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout linearLayout, HSKBookshelfView bookshelfView,
      FrameLayout frameLayout, ConstraintLayout premiumLayout, YSProgressBar progress,
      HSKCategoryView recentlyView, HSKCategoryView recommandView,
      LinearLayout sampleStoryLayout, TextView textView,
      ConstraintLayout unpremiumLayout) {
    // The superclass call must come first; the final fields below are then each assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.linearLayout = linearLayout;
    this.bookshelfView = bookshelfView;
    this.frameLayout = frameLayout;
    this.premiumLayout = premiumLayout;
    this.progress = progress;
    this.recentlyView = recentlyView;
    this.recommandView = recommandView;
    this.sampleStoryLayout = sampleStoryLayout;
    this.textView = textView;
    this.unpremiumLayout = unpremiumLayout;
  }

  @NonNull
  public static HskFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) goes to inflate(inflater, defaultComponent), then to
    // inflateInternal(inflater, R.layout.hsk_first_page, null, false, component), giving an
    // unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the root resolve its layout_ attributes
    // against that parent without being added to it.
    return ViewDataBinding.<HskFirstPageBinding>inflateInternal(inflater, R.layout.hsk_first_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskFirstPageBinding>inflateInternal(inflater, R.layout.hsk_first_page, null, false, component);
  }

  public static HskFirstPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an hsk_first_page tree, as that layout id is passed along with
    // it.
    return (HskFirstPageBinding)bind(component, view, R.layout.hsk_first_page);
  }
}
