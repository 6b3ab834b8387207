/*
 * Exposes the comicDialog and selectView views of layout_comic_m2 as final fields, created either
 * by inflating the layout or by binding a view inflated from it elsewhere. Overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.comic.ComicDialog;
import com.dorsara.cn.widget.comic.ComicSentenceSelectView;

public abstract class ComicM2Binding3 extends ViewDataBinding {
  @NonNull
  public final ComicDialog comicDialog;

  @NonNull
  public final ComicSentenceSelectView selectView;

  /**
   * The base constructor receives the component, the root and the observable field count before
   * either view reference is stored, and each reference is stored only once.
   */
  public ComicM2Binding3(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog comicDialog, ComicSentenceSelectView selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicDialog = comicDialog;
    this.selectView = selectView;
  }

  @NonNull
  public static ComicM2Binding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicM2Binding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view is detached, and
    // the caller must add it to a parent.
    return ViewDataBinding.<ComicM2Binding3>inflateInternal(inflater, R.layout.layout_comic_m2, null, false, component);
  }

  @NonNull
  public static ComicM2Binding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicM2Binding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComicM2Binding3>inflateInternal(inflater, R.layout.layout_comic_m2, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already exists instead of inflating, so no new views are created.
   */
  public static ComicM2Binding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM2Binding3 bind(@NonNull View view, @Nullable Object component) {
    return (ComicM2Binding3)bind(component, view, R.layout.layout_comic_m2);
  }
}
