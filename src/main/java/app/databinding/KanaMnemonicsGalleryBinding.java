/*
 * Exposes the single ViewPager of the kana mnemonics gallery layout as a final field. bind wraps a
 * view already inflated from layout_kana_nmonics_gallery, and inflate creates one. Each path
 * passes that layout id to the data-binding library and casts the result, using DataBindingUtil's
 * default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;

public abstract class KanaMnemonicsGalleryBinding extends ViewDataBinding {

  /**
   * Nothing here sets an adapter or a current page on the pager; that is left to the caller.
   */
  @NonNull public final ViewPager pager;

  public KanaMnemonicsGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public static KanaMnemonicsGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaMnemonicsGalleryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from this layout.
    return (KanaMnemonicsGalleryBinding)bind(bindingComponent, view, R.layout.layout_kana_nmonics_gallery);
  }

  @NonNull
  public static KanaMnemonicsGalleryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaMnemonicsGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    // With attachToParent true, the root is added to container; with false, only container's
    // layout params are used.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaMnemonicsGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (KanaMnemonicsGalleryBinding)inflateInternal(inflater, R.layout.layout_kana_nmonics_gallery, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static KanaMnemonicsGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (KanaMnemonicsGalleryBinding)inflateInternal(inflater, R.layout.layout_kana_nmonics_gallery, null, false, component);
  }

}
