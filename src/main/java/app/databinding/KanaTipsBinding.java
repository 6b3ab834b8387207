/*
 * Gives typed access to a FrameLayout and a YSTextview in layout_kana_tips, either by inflating
 * that layout or by binding a view already inflated from it. Overloads without a component resolve
 * DataBindingUtil's default component and delegate to deprecated overloads that take it
 * explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class KanaTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tipsContainer;

  @NonNull
  public final YSTextview tipsText;

  /**
   * Both view references are final and assigned once, after the base constructor has registered
   * the component, root and observable field count.
   */
  public KanaTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tipsContainer, YSTextview tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsContainer = tipsContainer;
    this.tipsText = tipsText;
  }

  @NonNull
  public static KanaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the returned root unattached, so the caller decides
    // where it goes.
    return ViewDataBinding.<KanaTipsBinding>inflateInternal(inflater, R.layout.layout_kana_tips, null, false, component);
  }

  @NonNull
  public static KanaTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the tips hierarchy is added to root as part
    // of inflation.
    return ViewDataBinding.<KanaTipsBinding>inflateInternal(inflater, R.layout.layout_kana_tips, root, attachToRoot, component);
  }

  public static KanaTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to KanaTipsBinding assumes the view was inflated from layout_kana_tips.
    return (KanaTipsBinding)bind(component, view, R.layout.layout_kana_tips);
  }
}
