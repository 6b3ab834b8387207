/*
 * Exposes the ComicDialog and ComicSentenceSelectView of layout_comic_m4, plus the factories that
 * build or attach a binding for that layout. Both no-component inflate methods and bind(View)
 * route through DataBindingUtil.getDefaultComponent, so a default component set there applies
 * here.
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

public abstract class LayoutComicM4Binding extends ViewDataBinding {
  @NonNull
  public final ComicDialog comicDialog;

  @NonNull
  public final ComicSentenceSelectView sentenceSelectView;

  /**
   * Receives views that have already been found. The class declares no bindable variables, so
   * these two view fields are all the state it adds to ViewDataBinding.
   */
  public LayoutComicM4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComicDialog comicDialog, ComicSentenceSelectView sentenceSelectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicDialog = comicDialog;
    this.sentenceSelectView = sentenceSelectView;
  }

  @NonNull
  public static LayoutComicM4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicM4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicM4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutComicM4Binding>inflateInternal(inflater, R.layout.layout_comic_m4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicM4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and returns the binding whose root the caller
    // must add to a container.
    return ViewDataBinding.<LayoutComicM4Binding>inflateInternal(inflater, R.layout.layout_comic_m4, null, false, component);
  }

  public static LayoutComicM4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicM4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result of ViewDataBinding.bind to this class for the layout_comic_m4 id.
    return (LayoutComicM4Binding)bind(component, view, R.layout.layout_comic_m4);
  }
}
