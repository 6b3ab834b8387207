/*
 * Typed handle for layout_kana_exam_num_pop that exposes an icon, a container, three numbered
 * frames, three numbered texts, a bottom bar and a label. It holds only view references set once
 * in the constructor. Each inflate and bind overload ends in ViewDataBinding keyed to
 * R.layout.layout_kana_exam_num_pop. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KanaExamNumPopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final YSTextview textOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final YSTextview textTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final YSTextview textThree;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final YSTextview labelText;

  /**
   * Three FrameLayout arguments and four YSTextview arguments share types, so only position tells
   * frameOne from frameThree or textOne from labelText. A reordered call still compiles but wires
   * the wrong views.
   */
  public KanaExamNumPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RCRelativeLayout container, FrameLayout frameOne, YSTextview textOne,
      FrameLayout frameTwo, YSTextview textTwo, FrameLayout frameThree, YSTextview textThree,
      LinearLayout bottomBar, YSTextview labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.frameOne = frameOne;
    this.textOne = textOne;
    this.frameTwo = frameTwo;
    this.textTwo = textTwo;
    this.frameThree = frameThree;
    this.textThree = textThree;
    this.bottomBar = bottomBar;
    this.labelText = labelText;
  }

  @NonNull
  public static KanaExamNumPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, using the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaExamNumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params.
    return ViewDataBinding.<KanaExamNumPopBinding>inflateInternal(inflater, R.layout.layout_kana_exam_num_pop, null, false, component);
  }

  public static KanaExamNumPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaExamNumPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_kana_exam_num_pop inflation.
    return (KanaExamNumPopBinding)bind(component, view, R.layout.layout_kana_exam_num_pop);
  }

  @NonNull
  public static KanaExamNumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; root and attachToRoot keep their LayoutInflater meanings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaExamNumPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot true also adds the view to
    // it.
    return ViewDataBinding.<KanaExamNumPopBinding>inflateInternal(inflater, R.layout.layout_kana_exam_num_pop, root, attachToRoot, component);
  }
}
