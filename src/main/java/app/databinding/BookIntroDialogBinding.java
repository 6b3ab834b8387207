/*
 * Declares the binding for the dialog_book_intro layout, holding four view references that are
 * fixed at construction. The inflate overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which call inflateInternal with the layout
 * id. bind follows the same path for a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

public abstract class BookIntroDialogBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView introView;

  /**
   * The views are stored as given, so a subclass must pass them in parameter order. The two
   * TextView arguments share a type, so swapping them still compiles and binds the wrong view.
   */
  public BookIntroDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView coverImage, TextView titleView, FrameLayout contentContainer, TextView introView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
    this.introView = introView;
  }

  @NonNull
  public static BookIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookIntroDialogBinding>inflateInternal(inflater, R.layout.dialog_book_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and the caller must add it.
    return ViewDataBinding.<BookIntroDialogBinding>inflateInternal(inflater, R.layout.dialog_book_intro, null, false, component);
  }

  public static BookIntroDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookIntroDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, so the lookup resolves the binding for this
    // layout.
    return (BookIntroDialogBinding)bind(component, view, R.layout.dialog_book_intro);
  }
}
