/*
 * Gives typed, final references to five views from the hsk_library_page layout. It declares no
 * bindable variables, so there is no setter and all content is pushed through the view fields
 * directly. Instances come from the inflate overloads or from bind, which all resolve against
 * R.layout.hsk_library_page.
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
import com.dorsara.cn.ui.story.HSKAllCategoryView;
import com.dorsara.cn.ui.story.HSKFilterLayout;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class HskLibraryPageBinding extends ViewDataBinding {
  @NonNull
  public final HSKAllCategoryView hskAllCategoryView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final NotificationLayout emptyView;

  @NonNull
  public final HSKFilterLayout hskFilterLayout;

  @NonNull
  public final YSProgressBar progress;

  /**
   * Hands _localFieldCount to ViewDataBinding, then stores each view in the final field of the
   * same name, which is never reassigned.
   */
  public HskLibraryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSKAllCategoryView hskAllCategoryView, LinearLayout categoryLayout,
      NotificationLayout emptyView, HSKFilterLayout hskFilterLayout,
      YSProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hskAllCategoryView = hskAllCategoryView;
    this.categoryLayout = categoryLayout;
    this.emptyView = emptyView;
    this.hskFilterLayout = hskFilterLayout;
    this.progress = progress;
  }

  @NonNull
  public static HskLibraryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, passed through the two-argument overload, so the root
    // returned has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskLibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskLibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Non-deprecated callers reach this through the three-argument overload, which passes the
    // default component from DataBindingUtil.
    return ViewDataBinding.<HskLibraryPageBinding>inflateInternal(inflater, R.layout.hsk_library_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskLibraryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskLibraryPageBinding>inflateInternal(inflater, R.layout.hsk_library_page, null, false, component);
  }

  public static HskLibraryPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from hsk_library_page instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskLibraryPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this type.
    return (HskLibraryPageBinding)bind(component, view, R.layout.hsk_library_page);
  }
}
