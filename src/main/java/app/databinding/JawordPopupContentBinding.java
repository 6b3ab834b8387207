/*
 * Binds three variables to layout_jaword_popup_content: a DisplayManager and two strings. It holds
 * no view references. Each variable lives in a public field with a getter, while the setter is
 * abstract and left to the concrete subclass, which is where values are pushed to the views. An
 * instance comes from inflate or bind. The shorter overloads supply the default component and
 * route to the two forms that name the layout id.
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

import app.course.model.DisplayManager;

import com.dorsara.cn.R;

public abstract class JawordPopupContentBinding extends ViewDataBinding {
  /**
   * All three fields start null. A getter returns null until its setter, or a direct write, stores
   * a value.
   */
  @Bindable
  public DisplayManager mDisplay;

  @Bindable
  public String mIntro;

  @Bindable
  public String mMorphDes;

  public JawordPopupContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No view fields exist, so nothing is stored beyond what the superclass keeps.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDisplay(@Nullable DisplayManager display);

  @Nullable
  public DisplayManager getDisplay() {
    return mDisplay;
  }

  /**
   * The annotation allows null, and getIntro returns the field only if the implementation writes
   * mIntro.
   */
  public abstract void setIntro(@Nullable String intro);

  @Nullable
  public String getIntro() {
    return mIntro;
  }

  /**
   * Same rule for the morph description: getMorphDes reads mMorphDes directly.
   */
  public abstract void setMorphDes(@Nullable String morphDes);

  @Nullable
  public String getMorphDes() {
    return mMorphDes;
  }

  @NonNull
  public static JawordPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the two-argument overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JawordPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JawordPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both id-bearing overloads name the same layout and must be kept in step.
    return ViewDataBinding.<JawordPopupContentBinding>inflateInternal(inflater, R.layout.layout_jaword_popup_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JawordPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JawordPopupContentBinding>inflateInternal(inflater, R.layout.layout_jaword_popup_content, null, false, component);
  }

  public static JawordPopupContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JawordPopupContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from layout_jaword_popup_content.
    return (JawordPopupContentBinding)bind(component, view, R.layout.layout_jaword_popup_content);
  }
}
