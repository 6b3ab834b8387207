/*
 * Exposes the seven views of the layout_ui_guide layout as typed fields and gives static ways to
 * get an instance. The inflate methods build a new view tree through
 * ViewDataBinding.inflateInternal, with or without a parent. The bind methods wrap a view that is
 * already inflated. Each method without a component argument passes DataBindingUtil's default
 * component to its component variant. Subclasses hand the concrete views to the constructor, and
 * after that the fields never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HightLightView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutUiGuideBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout guideContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final HightLightView highlightView;

  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final YSTextview guideText;

  @NonNull
  public final FrameLayout guideFrame;

  /**
   * The parameter order is fixed. The two FrameLayout parameters are the same type, so swapping
   * guideContainer and guideFrame still compiles but binds the wrong views.
   */
  public LayoutUiGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, FrameLayout guideContainer, ImageView arrowImage, HightLightView highlightView,
      LinearLayout introLayout, YSTextview guideText, FrameLayout guideFrame) {
    // _localFieldCount is forwarded so that ViewDataBinding can size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.guideContainer = guideContainer;
    this.arrowImage = arrowImage;
    this.highlightView = highlightView;
    this.introLayout = introLayout;
    this.guideText = guideText;
    this.guideFrame = guideFrame;
  }

  @NonNull
  public static LayoutUiGuideBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the root gets no layout params from a
    // parent container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUiGuideBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new tree is added to parent. When it is false, parent only
    // supplies layout params for the root.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUiGuideBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This and the other component variants all use the same layout id, R.layout.layout_ui_guide,
    // which selects the concrete binding that inflateInternal builds.
    return ViewDataBinding.<LayoutUiGuideBinding>inflateInternal(inflater, R.layout.layout_ui_guide, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUiGuideBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUiGuideBinding>inflateInternal(inflater, R.layout.layout_ui_guide, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated layout_ui_guide, or bind cannot produce
   * this type.
   */
  public static LayoutUiGuideBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUiGuideBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding, and the cast relies on the layout id choosing an
    // implementation of this class.
    return (LayoutUiGuideBinding)bind(component, view, R.layout.layout_ui_guide);
  }
}
