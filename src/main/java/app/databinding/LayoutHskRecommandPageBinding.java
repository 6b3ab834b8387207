/*
 * Wraps layout_hsk_recommand_page, exposing two HSKReadingHorCard views and a LinearLayout as
 * final fields. The static inflate overloads create the view tree and the bind overloads wrap one
 * that exists. All of them resolve the same layout and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import com.dorsara.cn.ui.story.HSKReadingHorCard;

public abstract class LayoutHskRecommandPageBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingHorCard hskCardFirst;

  @NonNull
  public final HSKReadingHorCard hskCardSecond;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * hskCardFirst and hskCardSecond share a type, so only argument position decides which field
   * receives which card.
   */
  public LayoutHskRecommandPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HSKReadingHorCard hskCardFirst, HSKReadingHorCard hskCardSecond,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hskCardFirst = hskCardFirst;
    this.hskCardSecond = hskCardSecond;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static LayoutHskRecommandPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This leads to the detached two-argument inflate, which passes a null parent and
    // attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHskRecommandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying a parent with attachToParent false gives the root parent-based layout params
    // without adding it to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHskRecommandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutHskRecommandPageBinding>inflateInternal(inflater, R.layout.layout_hsk_recommand_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHskRecommandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This deprecated overload inflates the same way as the four-argument form with parent null
    // and attachToParent false.
    return ViewDataBinding.<LayoutHskRecommandPageBinding>inflateInternal(inflater, R.layout.layout_hsk_recommand_page, null, false, component);
  }

  public static LayoutHskRecommandPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHskRecommandPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited ViewDataBinding.bind result. The view passed in should be
    // this layout's root.
    return (LayoutHskRecommandPageBinding)bind(component, view, R.layout.layout_hsk_recommand_page);
  }
}
