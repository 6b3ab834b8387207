/*
 * Abstract binding for the two-line title layout, holding a header View and a YSTextview title as
 * public final fields. Its inflate overloads pass the two-line title layout id to inflateInternal,
 * supplying the default component when the caller omits one. bind wraps an already inflated view
 * of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class TwoLineTitleBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final YSTextview titleText;

  public TwoLineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
  }

  @NonNull
  public static TwoLineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoLineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoLineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoLineTitleBinding>inflateInternal(inflater, R.layout.layout_tt_2_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TwoLineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwoLineTitleBinding>inflateInternal(inflater, R.layout.layout_tt_2_title, null, false, component);
  }

  public static TwoLineTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLineTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component, or the default one when called from the single-argument bind, and
    // casts the result to this type.
    return (TwoLineTitleBinding)bind(component, view, R.layout.layout_tt_2_title);
  }
}
