/*
 * Holds typed references to the three views of the activity_purchase_succ layout: a lesson button,
 * an image and a message text. The inflate overloads reach inflateInternal with that layout id,
 * and the bindView overloads reach bind with it. Callers get a concrete subclass chosen for that
 * layout and read the final fields set in the constructor.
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
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class PurchaseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final YSTextview messageText;

  public PurchaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, ImageView imageView, YSTextview messageText) {
    // _localFieldCount tells the base how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.imageView = imageView;
    this.messageText = messageText;
  }

  @NonNull
  public static PurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attachment. Pass a parent through the
    // three-argument overload when layout params from the root element must apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseSuccessBinding>inflateInternal(inflater, R.layout.activity_purchase_succ, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseSuccessBinding>inflateInternal(inflater, R.layout.activity_purchase_succ, null, false, component);
  }

  public static PurchaseSuccessBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseSuccessBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind looks up the class by layout id, so a view from any other layout will not yield this
    // type.
    return (PurchaseSuccessBinding)bind(component, view, R.layout.activity_purchase_succ);
  }
}
