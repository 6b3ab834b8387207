/*
 * Holds typed references to the three views of the hsk_underline_filter layout: a relative layout,
 * an image button and a text view. It either inflates that layout or attaches to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind
 * overloads end in the inherited bind lookup, all with the same layout id, so that id is what ties
 * the paths together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class HskUnderlineFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageButton selectBtn;

  @NonNull
  public final TextView textView;

  public HskUnderlineFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, ImageButton selectBtn, TextView textView) {
    // The views arrive by position after the three base arguments, and _localFieldCount goes to
    // ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.selectBtn = selectBtn;
    this.textView = textView;
  }

  @NonNull
  public static HskUnderlineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers can skip the component argument
    // that the deprecated overload below still takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskUnderlineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree; with true,
    // the tree is added to root as well.
    return ViewDataBinding.<HskUnderlineFilterBinding>inflateInternal(inflater, R.layout.hsk_underline_filter, root, attachToRoot, component);
  }

  @NonNull
  public static HskUnderlineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskUnderlineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<HskUnderlineFilterBinding>inflateInternal(inflater, R.layout.hsk_underline_filter, null, false, component);
  }

  public static HskUnderlineFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskUnderlineFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view is expected to be the root of an
    // hsk_underline_filter inflation for the cast to hold.
    return (HskUnderlineFilterBinding)bind(component, view, R.layout.hsk_underline_filter);
  }
}
