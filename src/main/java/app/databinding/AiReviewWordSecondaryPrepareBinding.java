/*
 * Gives typed, non-null access to the six views of the activity_ai_review_word_secondary_prepare
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The
 * bind overloads wrap a view that has already been inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers usually need only the inflater or the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class AiReviewWordSecondaryPrepareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LessonButton firstButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LessonButton secondButton;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * The six views are stored once as final fields, so callers can reach them without findViewById
   * for as long as the binding lives.
   */
  public AiReviewWordSecondaryPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, LessonButton firstButton, ImageView iconView,
      YSTextview titleText, LessonButton secondButton, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AiReviewWordSecondaryPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiReviewWordSecondaryPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root view is not added to root; with true, it is added
    // to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiReviewWordSecondaryPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiReviewWordSecondaryPrepareBinding>inflateInternal(inflater, R.layout.activity_ai_review_word_secondary_prepare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiReviewWordSecondaryPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view that is detached and has no parent.
    return ViewDataBinding.<AiReviewWordSecondaryPrepareBinding>inflateInternal(inflater, R.layout.activity_ai_review_word_secondary_prepare, null, false, component);
  }

  public static AiReviewWordSecondaryPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiReviewWordSecondaryPrepareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so view should be the root of a layout inflated from
    // it for the cast to match.
    return (AiReviewWordSecondaryPrepareBinding)bind(component, view, R.layout.activity_ai_review_word_secondary_prepare);
  }
}
