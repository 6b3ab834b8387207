/*
 * Binds layout_comic_m1, exposing a ComicDialog, a LinearLayout container and a
 * ComicTextSelectView as final fields set once in the constructor. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload reaches
 * ViewDataBinding.bind. DataBindingUtil's default component is supplied where the caller gives
 * none.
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
import com.dorsara.cn.widget.comic.ComicDialog;
import com.dorsara.cn.widget.comic.ComicTextSelectView;

public abstract class ComicM1Binding2 extends ViewDataBinding {
  @NonNull
  public final ComicDialog dialog;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ComicTextSelectView selectView;

  /**
   * Arguments are positional and must follow the field order: dialog, container, selectView.
   */
  public ComicM1Binding2(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog dialog, LinearLayout container, ComicTextSelectView selectView) {
    // Runs the ViewDataBinding constructor first with the binding component, root view and local
    // field count. The three view fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.container = container;
    this.selectView = selectView;
  }

  @NonNull
  public static ComicM1Binding2 inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and attachToRoot false,
    // so the caller gets a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM1Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM1Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Here root is the intended parent, and attachToRoot decides whether the inflated view is
    // added to it before the binding is returned.
    return ViewDataBinding.<ComicM1Binding2>inflateInternal(inflater, R.layout.layout_comic_m1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicM1Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComicM1Binding2>inflateInternal(inflater, R.layout.layout_comic_m1, null, false, component);
  }

  public static ComicM1Binding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM1Binding2 bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the binding found for view belongs to another class.
    return (ComicM1Binding2)bind(component, view, R.layout.layout_comic_m1);
  }
}
