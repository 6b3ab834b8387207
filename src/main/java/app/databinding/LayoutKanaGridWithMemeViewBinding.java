/*
 * Wraps layout_kana_grid_with_meme_view, exposing a YSTextview named formula, a CharacterGrid, a
 * FrameLayout and a ConstraintLayout as final fields. The inflate overloads build the views and
 * the bind overloads wrap existing ones. All of them route to ViewDataBinding helpers for this one
 * layout and substitute DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutKanaGridWithMemeViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview formula;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * After ViewDataBinding receives the first three arguments, each view is stored in the field of
   * the same name. The four view types all differ, so ordering mistakes fail to compile.
   */
  public LayoutKanaGridWithMemeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview formula, FrameLayout frameLayout,
      CharacterGrid characterGrid, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formula = formula;
    this.frameLayout = frameLayout;
    this.characterGrid = characterGrid;
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static LayoutKanaGridWithMemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in inflateInternal with parent null and attachToParent false, so the root is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKanaGridWithMemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null and attachToParent is false, parent supplies the root's layout
    // params but does not receive the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanaGridWithMemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutKanaGridWithMemeViewBinding>inflateInternal(inflater, R.layout.layout_kana_grid_with_meme_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutKanaGridWithMemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKanaGridWithMemeViewBinding>inflateInternal(inflater, R.layout.layout_kana_grid_with_meme_view, null, false, component);
  }

  public static LayoutKanaGridWithMemeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKanaGridWithMemeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This expects the root view of layout_kana_grid_with_meme_view. The cast converts the
    // inherited bind result to this type.
    return (LayoutKanaGridWithMemeViewBinding)bind(component, view, R.layout.layout_kana_grid_with_meme_view);
  }
}
