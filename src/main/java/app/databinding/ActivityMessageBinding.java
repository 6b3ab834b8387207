/*
 * Holds typed references to six views of activity_message, among them a WebView, plus static
 * factories that inflate or bind that layout. The no-component factories supply DataBindingUtil's
 * default component and forward to the component variants. Those variants call inflateInternal or
 * bind with R.layout.activity_message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final WebView webView;

  /**
   * Arguments map to fields by position only. titleText and subtitleText share the YSTextview
   * type, so swapping them still compiles and silently exchanges the views.
   */
  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DorsaRaCardView cardView, HeaderBar headerBar, LinearLayout contentLayout,
      YSTextview titleText, YSTextview subtitleText, WebView webView) {
    // Must come first. ViewDataBinding keeps the component and root, and uses _localFieldCount for
    // its observable-field bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.headerBar = headerBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMessageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged; attachToParent true makes inflation add the
    // root to parent.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // A narrowing cast on bind's result: null passes through, and a different binding class throws
    // ClassCastException.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
