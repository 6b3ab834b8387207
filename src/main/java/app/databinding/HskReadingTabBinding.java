/*
 * Wraps the hsk_reading_tab layout in a ViewDataBinding. The layout's only referenced view is an
 * HSKReadingTabView, and there are no bindable variables. The inflate overloads create the view
 * tree and the bind overloads attach to one that already exists. Both paths fall back to the
 * default binding component when the caller supplies none.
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
import com.dorsara.cn.ui.story.HSKReadingTabView;

public abstract class HskReadingTabBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingTabView hskReadingTab;

  /**
   * Stores the single view it is given. Nothing here looks the view up or checks it for null.
   */
  public HskReadingTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSKReadingTabView hskReadingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hskReadingTab = hskReadingTab;
  }

  @NonNull
  public static HskReadingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskReadingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskReadingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root view gets layout parameters from root
    // but is not added to it.
    return ViewDataBinding.<HskReadingTabBinding>inflateInternal(inflater, R.layout.hsk_reading_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskReadingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not resolved until the
    // caller attaches the view.
    return ViewDataBinding.<HskReadingTabBinding>inflateInternal(inflater, R.layout.hsk_reading_tab, null, false, component);
  }

  public static HskReadingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskReadingTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated hsk_reading_tab tree instead of inflating a second copy.
    return (HskReadingTabBinding)bind(component, view, R.layout.hsk_reading_tab);
  }
}
