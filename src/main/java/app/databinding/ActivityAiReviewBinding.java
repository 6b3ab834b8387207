/*
 * Wraps the activity_ai_review layout so callers reach its title text, header bar, progress bar
 * and fragment container through typed final fields instead of lookups by id. Each static inflate
 * overload creates a new view tree and returns its binding, while bind attaches a binding to a
 * tree that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which alone call
 * into ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;

public abstract  class ActivityAiReviewBinding extends ViewDataBinding {

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The super call gives ViewDataBinding the component, the root view and the count of observed
   * local fields before the view fields are set; the fields are final, so they stay fixed for the
   * binding's life.
   */
  public ActivityAiReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, HeaderBar headerBar, CustomProgressBar progressBar,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityAiReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal returns the binding that DataBindingUtil maps to
    // R.layout.activity_ai_review.
    return (ActivityAiReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached, and its root layout attributes
    // are not resolved against any parent.
    return (ActivityAiReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ai_review, null, false, component);
  }

  public static ActivityAiReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiReviewBinding)bind(component, view, R.layout.activity_ai_review);
  }
}
