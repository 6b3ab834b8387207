/*
 * Wraps layout_ko_meta_pic_view, exposing a ConstraintLayout, an ImageView named picImage and
 * three YSTextview fields: titleText, firstTextView and secondTextView. inflate creates the view
 * tree and bind wraps an existing one. Every overload lands in a ViewDataBinding helper for this
 * layout, using DataBindingUtil.getDefaultComponent() where the caller gives no component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutKoMetaPicViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final YSTextview firstTextView;

  @NonNull
  public final YSTextview secondTextView;

  /**
   * titleText, firstTextView and secondTextView share one type, so any permutation of those three
   * arguments compiles. Keep their order matching the fields.
   */
  public LayoutKoMetaPicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, YSTextview titleText, ImageView picImage,
      YSTextview firstTextView, YSTextview secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.picImage = picImage;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static LayoutKoMetaPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with a null parent and attachToParent false. Add getRoot() to a
    // hierarchy to show it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKoMetaPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKoMetaPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This overload is deprecated. inflateInternal receives parent and attachToParent exactly as
    // given.
    return ViewDataBinding.<LayoutKoMetaPicViewBinding>inflateInternal(inflater, R.layout.layout_ko_meta_pic_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutKoMetaPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKoMetaPicViewBinding>inflateInternal(inflater, R.layout.layout_ko_meta_pic_view, null, false, component);
  }

  public static LayoutKoMetaPicViewBinding bind(@NonNull View view) {
    // Supplies the default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKoMetaPicViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root. The cast narrows the inherited bind result to this
    // type.
    return (LayoutKoMetaPicViewBinding)bind(component, view, R.layout.layout_ko_meta_pic_view);
  }
}
