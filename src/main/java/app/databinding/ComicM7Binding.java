/*
 * Exposes the ComicDialog and ComicJudgeView from layout_comic_m7 as final fields and declares no
 * bindable variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout resource. The overloads without a component argument supply
 * DataBindingUtil's default component first.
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
import com.dorsara.cn.widget.comic.ComicJudgeView;

public abstract class ComicM7Binding extends ViewDataBinding {
  @NonNull
  public final ComicDialog comicDialog;

  @NonNull
  public final ComicJudgeView judgeView;

  /**
   * The two views have distinct types, so the compiler rejects swapped arguments. The root view
   * and the local field count go straight to ViewDataBinding.
   */
  public ComicM7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog comicDialog, ComicJudgeView judgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicDialog = comicDialog;
    this.judgeView = judgeView;
  }

  @NonNull
  public static ComicM7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComicM7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComicM7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComicM7Binding>inflateInternal(inflater, R.layout.layout_comic_m7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComicM7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComicM7Binding>inflateInternal(inflater, R.layout.layout_comic_m7, null, false, component);
  }

  public static ComicM7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicM7Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view came from, since the cast assumes
    // the result is this type.
    return (ComicM7Binding)bind(component, view, R.layout.layout_comic_m7);
  }
}
