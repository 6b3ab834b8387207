/*
 * Holds typed references to the eleven views of the gambling_share_card layout, and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.gambling_share_card, and both
 * bind overloads end in ViewDataBinding.bind with that same id. The class is abstract and declares
 * no bindable variables, so callers get a concrete subclass from those library calls and then only
 * read the public view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.YSTextview;

public abstract class GamblingShareCardBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final YSTextview nameTextView;

  @NonNull
  public final YSTextview titleTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final YSTextview subtitleTextView;

  @NonNull
  public final YSTextview priceTextView;

  @NonNull
  public final YSTextview footerTextView;

  /**
   * Views are stored in the order they are listed. Five parameters share the YSTextview type, so
   * swapping two of them still compiles but points the name, title, subtitle, price or footer
   * field at the wrong view.
   */
  public GamblingShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, LinearLayout linearLayout, AppCompatImageView appCompatImageView,
      ImageView imageView, ConstraintLayout constraintLayout, YSTextview nameTextView,
      YSTextview titleTextView, FrameLayout frameLayout, YSTextview subtitleTextView,
      YSTextview priceTextView, YSTextview footerTextView) {
    // The superclass must be set up before any field is assigned; _localFieldCount tells
    // ViewDataBinding how many observable fields to track, and _root is the view that getRoot
    // later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.linearLayout = linearLayout;
    this.appCompatImageView = appCompatImageView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.nameTextView = nameTextView;
    this.titleTextView = titleTextView;
    this.frameLayout = frameLayout;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.footerTextView = footerTextView;
  }

  @NonNull
  public static GamblingShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the root view gets no layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GamblingShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the caller
    // adds the view itself; with true, the inflated view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamblingShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is what DataBindingUtil's default is when none has been
    // set.
    return ViewDataBinding.<GamblingShareCardBinding>inflateInternal(inflater, R.layout.gambling_share_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GamblingShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamblingShareCardBinding>inflateInternal(inflater, R.layout.gambling_share_card, null, false, component);
  }

  public static GamblingShareCardBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from gambling_share_card, because the overload
    // below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamblingShareCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a
    // GamblingShareCardBinding subclass.
    return (GamblingShareCardBinding)bind(component, view, R.layout.gambling_share_card);
  }
}
