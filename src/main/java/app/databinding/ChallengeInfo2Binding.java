/*
 * Holds typed references to the header bar, the three RCRelativeLayout views and the image view of
 * R.layout.activity_challengeinfo2, and offers static ways to get such an object. Every inflate
 * and bind overload ends in one ViewDataBinding call with that layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. The class is abstract, so the
 * object returned is a subclass whose constructor fills the final fields once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class ChallengeInfo2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RCRelativeLayout firstLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RCRelativeLayout secondLayout;

  @NonNull
  public final RCRelativeLayout thirdLayout;

  /**
   * The parameter order differs from the field order: headerBar comes first and imageView last.
   * Subclasses must pass views in this order. Each field is assigned once and never changes after
   * construction.
   */
  public ChallengeInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, RCRelativeLayout firstLayout, RCRelativeLayout secondLayout,
      RCRelativeLayout thirdLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static ChallengeInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengeInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengeInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root. With a null root, no parent
    // layout params are applied to the top view, as with LayoutInflater.
    return ViewDataBinding.<ChallengeInfo2Binding>inflateInternal(inflater, R.layout.activity_challengeinfo2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ChallengeInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChallengeInfo2Binding>inflateInternal(inflater, R.layout.activity_challengeinfo2, null, false, bindingComponent);
  }

  public static ChallengeInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengeInfo2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from activity_challengeinfo2 instead of inflating a
    // new tree, so the view must come from that layout.
    return (ChallengeInfo2Binding)bind(bindingComponent, view, R.layout.activity_challengeinfo2);
  }
}
