/*
 * Exposes a header bar, two YSProgressBar views and a RecyclerView as final fields, with factories
 * that inflate a layout or bind an existing view to it. The class name and the layout name do not
 * match: every factory uses R.layout.activity_book_select_char_lesson. Short overloads add
 * DataBindingUtil's default component and end at ViewDataBinding, which builds the concrete
 * instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class BookSelectBelvoLiaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSProgressBar loadingBar;

  @NonNull
  public final YSProgressBar footerProgressBar;

  /**
   * loadingBar and footerProgressBar share the type YSProgressBar, so only their argument
   * positions tell them apart. Exchanging them compiles but silently swaps the two fields.
   */
  public BookSelectBelvoLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, YSProgressBar loadingBar, RecyclerView lessonList,
      YSProgressBar footerProgressBar) {
    // The component, root and local field count go to ViewDataBinding before the views are stored,
    // as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.loadingBar = loadingBar;
    this.lessonList = lessonList;
    this.footerProgressBar = footerProgressBar;
  }

  @NonNull
  public static BookSelectBelvoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookSelectBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through untouched to the four-argument overload, adding only
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookSelectBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one both pass the same layout id, so either path yields
    // the same view tree.
    return ViewDataBinding.<BookSelectBelvoLiaBinding>inflateInternal(inflater, R.layout.activity_book_select_char_lesson, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookSelectBelvoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookSelectBelvoLiaBinding>inflateInternal(inflater, R.layout.activity_book_select_char_lesson, null, false, component);
  }

  public static BookSelectBelvoLiaBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookSelectBelvoLiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind being handed this class's layout id.
    return (BookSelectBelvoLiaBinding)bind(component, view, R.layout.activity_book_select_char_lesson);
  }
}
