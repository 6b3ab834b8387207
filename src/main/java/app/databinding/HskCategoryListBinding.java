/*
 * Holds typed references to the eight views of the activity_hsk_category_list layout and provides
 * the ways to obtain them. Every inflate overload ends in inflateInternal with that layout id, and
 * both bindView overloads end in bind with the same id. Because the class is abstract, what
 * actually gets returned is a concrete subclass selected for that layout. The fields are final and
 * set once in the constructor, and callers read them directly; no variables or observable state
 * are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKFilterLayout;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class HskCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backUpBtn;

  @NonNull
  public final NotificationLayout emptyView;

  @NonNull
  public final HSKFilterLayout filterLayout;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchMaterial switchHideLearn;

  public HskCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backUpBtn, NotificationLayout emptyView,
      HSKFilterLayout filterLayout, HeaderBar header, RelativeLayout contentLayout,
      YSProgressBar progress, RecyclerView rvList, SwitchMaterial switchHideLearn) {
    // _localFieldCount tells the base how many observable fields it must track for this binding;
    // the rest of the constructor only copies references.
    super(_bindingComponent, _root, _localFieldCount);
    this.backUpBtn = backUpBtn;
    this.emptyView = emptyView;
    this.filterLayout = filterLayout;
    this.header = header;
    this.contentLayout = contentLayout;
    this.progress = progress;
    this.rvList = rvList;
    this.switchHideLearn = switchHideLearn;
  }

  @NonNull
  public static HskCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The deprecated two-argument overload then inflates
    // with a null parent and attachToRoot false, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root immediately; with a null root,
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskCategoryListBinding>inflateInternal(inflater, R.layout.activity_hsk_category_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HskCategoryListBinding>inflateInternal(inflater, R.layout.activity_hsk_category_list, null, false, component);
  }

  public static HskCategoryListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskCategoryListBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_hsk_category_list, because bind picks the
    // binding class by that layout id.
    return (HskCategoryListBinding)bind(component, view, R.layout.activity_hsk_category_list);
  }
}
