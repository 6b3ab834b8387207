/*
 * Gives typed access to the views of activity_tt_note, including a HeaderBar, a TTPlayControlView,
 * a NestedScrollView and a text view, each set once in the constructor. inflateView and
 * inflateViewInGroup create the layout, and bindView wraps an existing one. Every path reaches
 * inflateInternal or bind with R.layout.activity_tt_note, using DataBindingUtil's default
 * component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.tt.TTPlayControlView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class TtNoteBinding extends ViewDataBinding {
  
  
  @NonNull
  public final ImageView backImage;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final ImageView icon;
  
  @NonNull
  public final HeaderBar headerBar;
  
  @NonNull
  public final TTPlayControlView playControl;
  
  /**
   * The scroll container, held apart from container, which is a LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;
  
  /**
   * divider is a plain View, so any view class in the layout fits it.
   */
  @NonNull
  public final View divider;
  
  @NonNull
  public final ImageView thumbIcon;
  
  @NonNull
  public final RelativeLayout relativeLayout;
  
  
  @NonNull
  public final YSTextview textView;
  
  /**
   * backImage, icon and thumbIcon are all ImageView, so only their position in the argument list
   * tells them apart. Three arguments are stored under other names: tt as playControl, tt_table as
   * relativeLayout and tv_content as textView.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public TtNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView backImage, LinearLayout container, ImageView icon,
                          HeaderBar headerBar, TTPlayControlView tt, NestedScrollView scrollView,
                          View divider, ImageView thumbIcon, RelativeLayout tt_table,
                          YSTextview tv_content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.container = container;
    this.icon = icon;
    this.headerBar = headerBar;
    this.playControl = tt;
    this.scrollView = scrollView;
    this.divider = divider;
    this.thumbIcon = thumbIcon;
    this.relativeLayout = tt_table;
    this.textView = tv_content;
  }
  
  
  /**
   * Inflates with no parent through inflateViewWith, so the view is returned detached.
   */
  @NonNull
  public static TtNoteBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TtNoteBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static TtNoteBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
    return ViewDataBinding.<TtNoteBinding>inflateInternal(inflater, R.layout.activity_tt_note, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static TtNoteBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    return ViewDataBinding.<TtNoteBinding>inflateInternal(inflater, R.layout.activity_tt_note, null, false, component);
  }
  
  
  /**
   * Expects a view inflated from activity_tt_note; the default component is added before
   * delegating.
   */
  public static TtNoteBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  @Deprecated
  public static TtNoteBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (TtNoteBinding)bind(component, view, R.layout.activity_tt_note);
  }
}
