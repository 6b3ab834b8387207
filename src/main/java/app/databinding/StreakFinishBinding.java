/*
 * Wraps the single YSTextview named text in layout_streak_finish and leaves the rest of
 * construction to ViewDataBinding. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload reaches ViewDataBinding.bind. The overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class StreakFinishBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview text;

  /**
   * text is stored as given; nothing here checks it for null.
   */
  public StreakFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static StreakFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached.
    return ViewDataBinding.<StreakFinishBinding>inflateInternal(inflater, R.layout.layout_streak_finish, null, false, component);
  }

  @NonNull
  public static StreakFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreakFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same call as above, but with the caller's parent and attach choice.
    return ViewDataBinding.<StreakFinishBinding>inflateInternal(inflater, R.layout.layout_streak_finish, root, attachToRoot, component);
  }

  /**
   * Uses the default component, and the deprecated overload below does the cast.
   */
  public static StreakFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreakFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreakFinishBinding)bind(component, view, R.layout.layout_streak_finish);
  }
}
