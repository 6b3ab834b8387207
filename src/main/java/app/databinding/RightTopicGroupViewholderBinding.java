/*
 * Holds the twelve views of the right_topic_group_viewholder layout as public final fields,
 * including four icon images, a title, a progress text and several container layouts. Static
 * helpers create an instance: inflate methods build a new view tree through inflateInternal, and
 * bind methods wrap a tree that is already inflated. Methods without a component argument forward
 * DataBindingUtil's default component. A subclass passes the concrete views into the constructor
 * in its fixed parameter order, and the fields never change after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class RightTopicGroupViewholderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView characterLogo;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupMain;

  @NonNull
  public final YSTextview groupTitle;

  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RCRelativeLayout itemCard;

  @NonNull
  public final YSTextview topicProgress;

  /**
   * The parameter positions matter: the four AppCompatImageView parameters and the two YSTextview
   * parameters share types, so swapping two of them still compiles but binds the wrong views.
   */
  public RightTopicGroupViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstIcon, AppCompatImageView characterLogo,
      AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, View divider,
      RelativeLayout groupMain, YSTextview groupTitle, FrameLayout itemFrame,
      ImageView itemImage, ConstraintLayout itemLayout, RCRelativeLayout itemCard,
      YSTextview topicProgress) {
    // _localFieldCount is forwarded so that ViewDataBinding can size its tracking of observed
    // fields; the fields below are only assigned after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.characterLogo = characterLogo;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.divider = divider;
    this.groupMain = groupMain;
    this.groupTitle = groupTitle;
    this.itemFrame = itemFrame;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemCard = itemCard;
    this.topicProgress = topicProgress;
  }

  @NonNull
  public static RightTopicGroupViewholderBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the root has no layout params taken
    // from a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RightTopicGroupViewholderBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies the root's layout params and the caller
    // decides when to add the view. With true, the view is added to parent immediately.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RightTopicGroupViewholderBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path ends here or in inflateViewWithComponent, and both use the same layout id
    // so that inflateInternal creates the matching implementation.
    return ViewDataBinding.<RightTopicGroupViewholderBinding>inflateInternal(inflater, R.layout.right_topic_group_viewholder, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RightTopicGroupViewholderBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the call above with a null parent and no attaching.
    return ViewDataBinding.<RightTopicGroupViewholderBinding>inflateInternal(inflater, R.layout.right_topic_group_viewholder, null, false, component);
  }

  /**
   * The view must be the root of an inflated right_topic_group_viewholder.
   */
  public static RightTopicGroupViewholderBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightTopicGroupViewholderBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding, and this cast relies on the layout id choosing this class's
    // implementation.
    return (RightTopicGroupViewholderBinding)bind(component, view, R.layout.right_topic_group_viewholder);
  }
}
