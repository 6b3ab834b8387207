/*
 * Holds typed references to the two views of the layout_comic_m3 layout, a ComicDialog and a
 * ComicAudioSelectView, and builds instances either by inflating that layout or by wrapping a view
 * that was already inflated from it. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with this same layout id. The overloads without a component argument
 * fill in DataBindingUtil's default binding component before delegating.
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
import com.dorsara.cn.widget.comic.ComicAudioSelectView;
import com.dorsara.cn.widget.comic.ComicDialog;

public abstract class LayoutComicM3Binding extends ViewDataBinding {
  @NonNull
  public final ComicAudioSelectView selectView;

  @NonNull
  public final ComicDialog dialog;

  /**
   * The parameters take dialog before selectView, the reverse of the field order. Callers must
   * pass the views in this positional order.
   */
  public LayoutComicM3Binding(Object _bindingComponent, View _root, int _localFieldCount, ComicDialog dialog,
      ComicAudioSelectView selectView) {
    // The superclass is constructed before either view field is assigned, so the two views are not
    // available until this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.selectView = selectView;
  }

  @NonNull
  public static LayoutComicM3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicM3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and
    // layout params declared on the XML root element are not applied, because there is no parent
    // to generate them.
    return (LayoutComicM3Binding)inflateInternal(inflater, R.layout.layout_comic_m3, null, false, component2);
  }

  @NonNull
  public static LayoutComicM3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutComicM3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // If attachToRoot is true, root must be non-null, and the inflated view is added to it as a
    // child.
    return (LayoutComicM3Binding)inflateInternal(inflater, R.layout.layout_comic_m3, root, attachToRoot, component2);
  }

  public static LayoutComicM3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicM3Binding bind(@NonNull View view, @Nullable Object component2) {
    // No new views are created here. The given view must be the root of a layout_comic_m3
    // hierarchy, and the binding found for it is cast to this type.
    return (LayoutComicM3Binding)bind(component2, view, R.layout.layout_comic_m3);
  }
}
