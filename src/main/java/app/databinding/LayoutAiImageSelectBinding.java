/*
 * Binds R.layout.layout_ai_image_select, exposing its single YSTextview together with one bindable
 * String property, fileName. A caller builds or wraps the view through inflateView or bindView. It
 * then supplies the string through the abstract setFileName and reads it back with getFileName.
 * Any overload without a component uses DataBindingUtil.getDefaultComponent() before reaching
 * inflateInternal or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutAiImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview ysTextView;

  /**
   * Null until set. Writing this public field directly skips setFileName, and getFileName returns
   * the field as it stands, null included.
   */
  @Bindable
  public String fileName;

  public LayoutAiImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview ysTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ysTextView = ysTextView;
  }

  /**
   * Abstract, so a subclass determines how the string is shown in the layout.
   */
  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return fileName;
  }

  @NonNull
  public static LayoutAiImageSelectBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls through to the component-only overload: a null parent, and the tree is not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAiImageSelectBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiImageSelectBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiImageSelectBinding>inflateInternal(inflater, R.layout.layout_ai_image_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAiImageSelectBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiImageSelectBinding>inflateInternal(inflater, R.layout.layout_ai_image_select, null, false, component);
  }

  public static LayoutAiImageSelectBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiImageSelectBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ai_image_select tree, since bind is told that id and
    // its result is cast here.
    return (LayoutAiImageSelectBinding)bind(component, view, R.layout.layout_ai_image_select);
  }
}
