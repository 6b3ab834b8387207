/*
 * Gives typed, final references to the views of the activity_challengeinfo1 layout, so callers
 * reach them through fields instead of looking each one up. Every static factory ends in one of
 * two ViewDataBinding calls. The inflate variants reach inflateInternal with
 * R.layout.activity_challengeinfo1, and the bind variants reach bind with the same layout id on a
 * view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * The class is abstract, so callers get it from these factories rather than constructing it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class ChallengeInfo1Binding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The suffixes One, Two and Three recur across the image view, tab, label, card and icon groups.
   * Nothing here ties a member of one group to a member of another, so any pairing is set by the
   * layout and by the code that uses these fields.
   */
  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final RCRelativeLayout tabOne;

  @NonNull
  public final RCRelativeLayout tabTwo;

  @NonNull
  public final RCRelativeLayout tabThree;

  @NonNull
  public final YSTextview labelOne;

  @NonNull
  public final YSTextview labelTwo;

  @NonNull
  public final YSTextview labelThree;

  @NonNull
  public final RCRelativeLayout cardOne;

  @NonNull
  public final RCRelativeLayout cardTwo;

  @NonNull
  public final RCRelativeLayout cardThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  public ChallengeInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, YSTextview titleView, LinearLayout linearLayout,
      AppCompatImageView imageViewOne, AppCompatImageView imageViewTwo,
      AppCompatImageView imageViewThree, RCRelativeLayout tabOne, RCRelativeLayout tabTwo,
      RCRelativeLayout tabThree, YSTextview labelOne, YSTextview labelTwo, YSTextview labelThree,
      RCRelativeLayout cardOne, RCRelativeLayout cardTwo, RCRelativeLayout cardThree,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree) {
    // The superclass call must come first: it hands the root view and the count of observable
    // local fields to ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.titleView = titleView;
    this.linearLayout = linearLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @NonNull
  public static ChallengeInfo1Binding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengeInfo1Binding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeInfo1Binding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree with no parent layout parameters,
    // so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ChallengeInfo1Binding>inflateInternal(inflater, R.layout.activity_challengeinfo1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ChallengeInfo1Binding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout parameters to the inflated
    // root without adding it as a child.
    return ViewDataBinding.<ChallengeInfo1Binding>inflateInternal(inflater, R.layout.activity_challengeinfo1, root, attachToRoot, component);
  }

  public static ChallengeInfo1Binding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeInfo1Binding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ChallengeInfo1Binding)bind(component, view, R.layout.activity_challengeinfo1);
  }
}
