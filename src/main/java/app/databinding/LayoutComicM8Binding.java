/*
 * Binds layout_comic_m8 to a ComicDialog and a ComicSentenceSelectView, with no bindable
 * variables. Bindings come from inflating R.layout.layout_comic_m8 through the inflate overloads
 * or from bind on views already on screen; every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent and delegates to the one that takes it.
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

public abstract class LayoutComicM8Binding extends ViewDataBinding {
  @NonNull
  public final ComicDialog comicDialog;

  @NonNull
  public final ComicSentenceSelectView sentenceSelectView;

  /**
   * Stores the dialog and the sentence selector as passed; the field count is forwarded to
   * ViewDataBinding.
   */
  public LayoutComicM8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog comicDialog, ComicSentenceSelectView sentenceSelectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicDialog = comicDialog;
    this.sentenceSelectView = sentenceSelectView;
  }

  @NonNull
  public static LayoutComicM8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicM8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicM8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutComicM8Binding>inflateInternal(inflater, R.layout.layout_comic_m8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutComicM8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false, so the result
    // is unattached.
    return ViewDataBinding.<LayoutComicM8Binding>inflateInternal(inflater, R.layout.layout_comic_m8, null, false, component);
  }

  public static LayoutComicM8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicM8Binding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding.bind resolving R.layout.layout_comic_m8 to this binding type; the
    // cast assumes that mapping.
    return (LayoutComicM8Binding)bind(component, view, R.layout.layout_comic_m8);
  }
}
