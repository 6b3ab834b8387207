/*
 * Gives typed access to ten views of layout_intro_bottom_sheet. Among them are a DragLayout, a
 * MaxHeightScrollView, a content layout, top and bottom GradientLayouts, a footer and a
 * LessonButton. The constructor stores each in a final field after ViewDataBinding is set up. The
 * static inflate and bind overloads all use this one layout id through ViewDataBinding, falling
 * back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.DragLayout;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.language.ja.introduction.MaxHeightScrollView;

public abstract class IntroBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView littleBtn;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final RCImageView boy;

  @NonNull
  public final GradientLayout topGradient;

  @NonNull
  public final ImageView dragbar;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final GradientLayout bottomGradient;

  @NonNull
  public final FrameLayout footer;

  public IntroBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView littleBtn, LessonButton button, LinearLayout contentLayout,
      DragLayout dragLayout, RCImageView boy, GradientLayout topGradient, ImageView dragbar,
      MaxHeightScrollView scrollView, GradientLayout bottomGradient, FrameLayout footer) {
    // Arguments are positional. topGradient and bottomGradient are both GradientLayout, so
    // swapping them compiles but puts each reference on the other gradient.
    super(_bindingComponent, _root, _localFieldCount);
    this.littleBtn = littleBtn;
    this.button = button;
    this.contentLayout = contentLayout;
    this.dragLayout = dragLayout;
    this.boy = boy;
    this.topGradient = topGradient;
    this.dragbar = dragbar;
    this.scrollView = scrollView;
    this.bottomGradient = bottomGradient;
    this.footer = footer;
  }

  @NonNull
  public static IntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, so the sheet is inflated with no parent and returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here root is the parent for inflation, and attachToRoot true adds the inflated sheet to it
    // before the binding is returned.
    return ViewDataBinding.<IntroBottomSheetBinding>inflateInternal(inflater, R.layout.layout_intro_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IntroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflater applies no parent layout parameters to the sheet's root
    // view.
    return ViewDataBinding.<IntroBottomSheetBinding>inflateInternal(inflater, R.layout.layout_intro_bottom_sheet, null, false, component);
  }

  public static IntroBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view is of another class.
    return (IntroBottomSheetBinding)bind(component, view, R.layout.layout_intro_bottom_sheet);
  }
}
