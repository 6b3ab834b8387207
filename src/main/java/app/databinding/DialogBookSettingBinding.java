/*
 * Offers two ways to get the dialog's views: inflate builds them from the layout, and bind wraps
 * views already inflated from it. The overloads without a component argument pass the library
 * default component to the deprecated ones. Those do the work through inflateInternal or the
 * superclass bind, using this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Typed references for R.layout.dialog_belvolia_book_setting: the root, the action button, the
 * settings area and the content area.
 */
public abstract class DialogBookSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The base class gets only the root and the local field count; the four views must arrive
   * already looked up, and each is stored exactly as given.
   */
  public DialogBookSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button actionButton, RelativeLayout settingsLayout,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.settingsLayout = settingsLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static DialogBookSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBookSettingBinding>inflateInternal(inflater, R.layout.dialog_belvolia_book_setting, null, false, bindingComponent);
  }

  @NonNull
  public static DialogBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the root is added to the given parent; with a null parent the flag
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogBookSettingBinding>inflateInternal(inflater, R.layout.dialog_belvolia_book_setting, root, attachToRoot, bindingComponent);
  }

  public static DialogBookSettingBinding bind(@NonNull View view) {
    // view must be the root of dialog_belvolia_book_setting, or the cast does not hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Rather than building views, this looks up the binding for the given view against this layout
    // id and casts the result.
    return (DialogBookSettingBinding)bind(bindingComponent, view, R.layout.dialog_belvolia_book_setting);
  }
}
