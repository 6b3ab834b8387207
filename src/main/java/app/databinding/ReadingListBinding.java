/*
 * Gives typed, final fields for nine views of the activity_reading_list layout. They include a
 * header bar, a NestedScrollView, a RecyclerView, two GradientLayouts and a
 * LessonDownloadProgressView stored as progessMask. It has no bindable variables. All inflate
 * overloads converge on inflateInternal with that layout id, passing DataBindingUtil's default
 * component when the caller gives none. bind wraps a view that is already inflated, and a subclass
 * constructor supplies every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public abstract class ReadingListBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientMain;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LessonDownloadProgressView progessMask;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * spacer is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final YSTextview topicTitle;

  public ReadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientMain, HeaderBar header, LessonDownloadProgressView progessMask,
      RecyclerView recyclerView, NestedScrollView scrollView, View spacer,
      GradientLayout gradientBackground, ImageView topicIcon, YSTextview topicTitle) {
    // The base class receives the component, root and local field count first; the nine
    // assignments then follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientMain = gradientMain;
    this.header = header;
    this.progessMask = progessMask;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.gradientBackground = gradientBackground;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to false, root only supplies layout parameters; with true, the layout
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here. The layout id is fixed, so only the parent, the attachment flag
    // and the component vary.
    return ViewDataBinding.<ReadingListBinding>inflateInternal(inflater, R.layout.activity_reading_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReadingListBinding>inflateInternal(inflater, R.layout.activity_reading_list, null, false, component);
  }

  public static ReadingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_reading_list.
    return (ReadingListBinding)bind(component, view, R.layout.activity_reading_list);
  }
}
