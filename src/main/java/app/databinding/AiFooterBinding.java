/*
 * Binds the ai_footer layout to a typed object whose one exposed view is its root FrameLayout.
 * Every inflate overload ends in inflateInternal with R.layout.ai_footer. The bind overloads wrap
 * a view that is already inflated. Forms without a component pass DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class AiFooterBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The class is abstract, so only a subclass can call this constructor. The FrameLayout arrives
   * already found and is only stored here.
   */
  public AiFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AiFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what inflateInternal builds, and the cast relies on that. With
    // attachToRoot false the view comes back unattached, and root, if given, only supplies layout
    // params.
    return (AiFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ai_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent to resolve its root layout params
    // against.
    return (AiFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ai_footer, null, false, component);
  }

  public static AiFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating one. The view must have been inflated
    // from ai_footer for the cast to hold.
    return (AiFooterBinding)ViewDataBinding.bind(component, view, R.layout.ai_footer);
  }
}
