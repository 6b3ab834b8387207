/*
 * Abstract data-binding type for the activity_walkman_list layout. It holds nine final view
 * references and a bindable MappingViewModel that is read through getVm and set through the
 * abstract setVm. All the static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_walkman_list, and both bind overloads reach the inherited bind with the same
 * id. Overloads without a component pass DataBindingUtil's default, so every factory returns the
 * subclass the runtime creates for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSProgressBar;

import app.course.download.MappingViewModel;

public abstract class WalkmanListBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers needing a specific widget type must cast it.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final NotificationLayout emptyLayout;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LessonDownloadProgressView progress;

  @NonNull
  public final YSProgressBar progressMask;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageButton topicSelect;

  /**
   * getVm returns this field. Because it is public, assigning it directly bypasses setVm and any
   * refresh the subclass performs there.
   */
  @Bindable
  public MappingViewModel vm;

  /**
   * The nine views are stored in parameter order after ViewDataBinding receives the component,
   * root and local field count.
   */
  public WalkmanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, NotificationLayout emptyLayout, HeaderBar header,
      LessonDownloadProgressView progress, YSProgressBar progressMask, LessonButton lessonButton,
      RecyclerView recyclerView, LinearLayout container, ImageButton topicSelect) {
    // Must run before the final fields are set, since the superclass constructor comes first.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.emptyLayout = emptyLayout;
    this.header = header;
    this.progress = progress;
    this.progressMask = progressMask;
    this.lessonButton = lessonButton;
    this.recyclerView = recyclerView;
    this.container = container;
    this.topicSelect = topicSelect;
  }

  @Nullable
  public MappingViewModel getVm() {
    return vm;
  }

  /**
   * Implemented by the generated subclass, which determines when bound views pick up the new
   * model.
   */
  public abstract void setVm(@Nullable MappingViewModel vm);

  @NonNull
  public static WalkmanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, equal to calling the deprecated overload with
    // that value.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkmanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for adding the
    // root view.
    return ViewDataBinding.<WalkmanListBinding>inflateInternal(inflater, R.layout.activity_walkman_list, null, false, component);
  }

  @NonNull
  public static WalkmanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkmanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated hierarchy and must be non-null.
    return ViewDataBinding.<WalkmanListBinding>inflateInternal(inflater, R.layout.activity_walkman_list, root, attachToRoot, component);
  }

  public static WalkmanListBinding bind(@NonNull View view) {
    // The view must be the root of an activity_walkman_list hierarchy for binding to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkmanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returned a binding for activity_walkman_list, which holds when
    // the view came from that layout.
    return (WalkmanListBinding)bind(component, view, R.layout.activity_walkman_list);
  }
}
