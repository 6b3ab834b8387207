/*
 * Holds references to the views of the dialog_share layout: an RCRelativeLayout card, two
 * RCImageView fields, a FrameLayout preview area, a LinearLayout action row, a RelativeLayout body
 * and a RecyclerView of share entries. Instances come from inflate, which builds new views, or
 * from bind, which adopts an existing dialog_share view tree. Both use DataBindingUtil's default
 * binding component unless the deprecated overloads receive one explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout extendPreview;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final RCImageView topImage;

  @NonNull
  public final RCImageView bottomImage;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final RCRelativeLayout rootCard;

  /**
   * rootCard comes first among the parameters but is assigned last, and that order has no effect.
   * topImage and bottomImage share a type, so swapping those two arguments still compiles and
   * silently exchanges the views.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout rootCard, FrameLayout extendPreview, LinearLayout actionLayout,
      RelativeLayout bodyLayout, RCImageView topImage, RCImageView bottomImage,
      RecyclerView shareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendPreview = extendPreview;
    this.actionLayout = actionLayout;
    this.bodyLayout = bodyLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.shareList = shareList;
    this.rootCard = rootCard;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_share through the given inflater and returns the
    // binding created for it. When attachToRoot is true, the new tree is also added to root.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root, for example as a dialog's
    // content view, before it is shown.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
