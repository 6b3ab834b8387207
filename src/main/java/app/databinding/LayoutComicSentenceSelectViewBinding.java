/*
 * Binds the layout_comic_sentence_select_view layout, exposing only a LinearLayout and a
 * YSTextview and no bindable variables. Callers fill the views themselves. Inflate creates the
 * views, while bind reuses a tree already inflated from this layout. When no component is given,
 * both fall back to DataBindingUtil's default binding component.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutComicSentenceSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final YSTextview title;

  /**
   * Stores the two given views as they are. Nothing here adds children to rootLayout or sets the
   * title text.
   */
  public LayoutComicSentenceSelectViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, YSTextview title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static LayoutComicSentenceSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. Passing a parent with attachToRoot false sizes the root view
    // against that parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicSentenceSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicSentenceSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutComicSentenceSelectViewBinding>inflateInternal(inflater, R.layout.layout_comic_sentence_select_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicSentenceSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view detached for the caller to place.
    return ViewDataBinding.<LayoutComicSentenceSelectViewBinding>inflateInternal(inflater, R.layout.layout_comic_sentence_select_view, null, false, component);
  }

  public static LayoutComicSentenceSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicSentenceSelectViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing tree inflated from layout_comic_sentence_select_view. The layout id passed
    // here picks the binding, and the result is cast to this type.
    return (LayoutComicSentenceSelectViewBinding)bind(component, view, R.layout.layout_comic_sentence_select_view);
  }
}
