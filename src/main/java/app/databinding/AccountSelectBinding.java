/*
 * Holds typed references to nine views of the activity_account_select layout, among them two
 * LessonButtons, a progress bar, a RecyclerView and two text views. Static factories either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands
 * the layout id to ViewDataBinding. The view fields are final and set only by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class AccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton addAccountBtn;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LessonButton funcBtn;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  /**
   * Arguments are stored by position and are not null-checked, despite the NonNull markers.
   * addAccountBtn and funcBtn share a type, as do titleText and subtitleText, so swapping either
   * pair still compiles and wires the wrong view.
   */
  public AccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton addAccountBtn, ImageView coverImg, LessonButton funcBtn,
      HeaderBar headerBar, YSProgressBar progress, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccountBtn = addAccountBtn;
    this.coverImg = coverImg;
    this.funcBtn = funcBtn;
    this.headerBar = headerBar;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, and the
    // overload below accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and the layout
    // parameters of the XML root are dropped; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_select, null, false, component);
  }

  @NonNull
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountSelectBinding>inflateInternal(inflater, R.layout.activity_account_select, root, attachToRoot, component);
  }

  public static AccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_select, the layout id that
    // decides which binding ViewDataBinding builds.
    return (AccountSelectBinding)bind(component, view, R.layout.activity_account_select);
  }
}
