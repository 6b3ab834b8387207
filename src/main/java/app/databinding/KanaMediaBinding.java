/*
 * Exposes the twelve views of layout_kana_media as final fields: four AudioButtons, four
 * ImageViews and four FrameLayouts, each group numbered first to fourth. Callers create the tree
 * with an inflate overload, or wrap an inflated one with bind. The short overloads supply
 * DataBindingUtil's default component, and the deprecated ones hand the layout id to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;

public abstract class KanaMediaBinding extends ViewDataBinding {
  @NonNull
  public final AudioButton ab1;

  @NonNull
  public final AudioButton ab2;

  @NonNull
  public final AudioButton ab3;

  @NonNull
  public final AudioButton ab4;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  /**
   * Arguments come in three blocks of four: ab1 to ab4, then imageFirst to imageFourth, then
   * frameFirst to frameFourth. Within a block every parameter has the same type, so a reordering
   * inside a block compiles silently and mislabels which slot a field refers to.
   */
  public KanaMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioButton ab1, AudioButton ab2, AudioButton ab3,
      AudioButton ab4, ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ImageView imageFourth, FrameLayout frameFirst, FrameLayout frameSecond,
      FrameLayout frameThird, FrameLayout frameFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ab1 = ab1;
    this.ab2 = ab2;
    this.ab3 = ab3;
    this.ab4 = ab4;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
  }

  @NonNull
  public static KanaMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KanaMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so all overloads build the same twelve-view layout. root and
    // attachToRoot decide only where the tree is placed.
    return ViewDataBinding.<KanaMediaBinding>inflateInternal(inflater, R.layout.layout_kana_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KanaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KanaMediaBinding>inflateInternal(inflater, R.layout.layout_kana_media, null, false, component);
  }

  public static KanaMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding for view is not a KanaMediaBinding.
    return (KanaMediaBinding)bind(component, view, R.layout.layout_kana_media);
  }
}
