/*
 * Gives typed access to the eleven views of R.layout.layout_fragment_hsk_story, which include an
 * AppBarLayout, a ViewPager, a YSProgressBar and a back ImageButton. There are no bindable
 * variables, so the class only holds view references. The inflate and bind factories route through
 * ViewDataBinding with this layout id. Fragment code normally uses inflateLayoutWithParent with
 * the container passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class HskStoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ViewPager pager;

  /**
   * statusBar, dividerTop, dividerBottom and overlayView are all plain View, so the compiler can't
   * catch a mix-up among them. Their positions in this argument list alone decide which field gets
   * which view. The other seven views each have a distinct type.
   */
  public HskStoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, AppBarLayout appBar, TextView titleText, RelativeLayout toolbarLayout,
      ImageView coverImage, View dividerTop, View dividerBottom, ImageButton backButton,
      YSProgressBar progressBar, View overlayView, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.appBar = appBar;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.coverImage = coverImage;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.pager = pager;
  }

  /**
   * This inflates without a parent, so in a fragment the root's layout params are not resolved
   * against the container. inflateLayoutWithParent(inflater, container, false) keeps those params
   * and leaves the attaching to the fragment host.
   */
  @NonNull
  public static HskStoryFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the root is measured against the parent's params but not added.
   * Fragments need this, because the host adds the view itself.
   */
  @NonNull
  public static HskStoryFragmentBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskStoryFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_fragment_hsk_story, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HskStoryFragmentBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_fragment_hsk_story, null, false, component);
  }

  /**
   * This binds to a root view that was already inflated from layout_fragment_hsk_story, such as
   * one the fragment got in onViewCreated.
   */
  public static HskStoryFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskStoryFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed to bind, so the view must come from that layout.
    return (HskStoryFragmentBinding)bind(component, view, R.layout.layout_fragment_hsk_story);
  }
}
