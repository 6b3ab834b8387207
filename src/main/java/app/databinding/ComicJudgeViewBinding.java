/*
 * Gives typed access to the five views in R.layout.layout_comic_judge_view: two CardViews, two
 * AppCompatImageViews and one YSTextview. It declares no bindable variables, so the binding only
 * exposes views. Callers either inflate through inflateLayout or inflateLayoutWithParent, or wrap
 * an existing view with bindView. Each of these paths ends in a ViewDataBinding call with the same
 * hard-coded layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for R.layout.layout_comic_judge_view. right/wrong and rightIcon/wrongIcon are
 * same-typed pairs, so constructor argument order alone decides which view each field gets.
 */
public abstract class ComicJudgeViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView right;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final YSTextview textLabel;

  @NonNull
  public final CardView wrong;

  @NonNull
  public final AppCompatImageView wrongIcon;

  /**
   * Each view argument is copied once into a final field, so the mapping fixed here lasts for the
   * life of the binding. The three arguments before and the two after textLabel must stay in this
   * order, or the right and wrong views end up swapped.
   */
  public ComicJudgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView right, AppCompatImageView rightIcon, YSTextview textLabel, CardView wrong,
      AppCompatImageView wrongIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.right = right;
    this.rightIcon = rightIcon;
    this.textLabel = textLabel;
    this.wrong = wrong;
    this.wrongIcon = wrongIcon;
  }

  @NonNull
  public static ComicJudgeViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets LayoutInflater resolve the root's layout params against it. With
   * attachToParent true, the root is also added to the parent straight away.
   */
  @NonNull
  public static ComicJudgeViewBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicJudgeViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_judge_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ComicJudgeViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_judge_view, null, false, component);
  }

  /**
   * getDefaultComponent returns whatever component was last set on DataBindingUtil, and null if
   * none was ever set. The two-argument overload accepts that value as is.
   */
  public static ComicJudgeViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicJudgeViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing the binding class for layout_comic_judge_view, because
    // that id is passed alongside the view.
    return (ComicJudgeViewBinding)bind(component, view, R.layout.layout_comic_judge_view);
  }
}
