/*
 * Declares typed fields for three views of layout_letter_writing_grid and the static ways to
 * obtain the binding. The two overloads without a component supply the library's default component
 * and delegate to the deprecated ones. Those inflate R.layout.layout_letter_writing_grid through
 * ViewDataBinding.inflateInternal, and bind goes through the base lookup for an existing view.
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
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Typed access to the views of layout_letter_writing_grid: the grid's background, its rounded
 * container (the root) and the letter text. Each field is set once in the constructor.
 */
public abstract class LetterWritingGridBinding extends ViewDataBinding {
  @NonNull
  public final View gridBackground;

  @NonNull
  public final RCRelativeLayout gridContainer;

  @NonNull
  public final YSTextview content;

  public LetterWritingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gridBackground, RCRelativeLayout gridContainer, YSTextview content) {
    // The base class is built first; _localFieldCount is how many observable slots the concrete
    // subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridBackground = gridBackground;
    this.gridContainer = gridContainer;
    this.content = content;
  }

  @NonNull
  public static LetterWritingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LetterWritingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LetterWritingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LetterWritingGridBinding>inflateInternal(inflater, R.layout.layout_letter_writing_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LetterWritingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached and its XML layout params
    // are not applied.
    return ViewDataBinding.<LetterWritingGridBinding>inflateInternal(inflater, R.layout.layout_letter_writing_grid, null, false, component);
  }

  public static LetterWritingGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LetterWritingGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this view is one for layout_letter_writing_grid.
    return (LetterWritingGridBinding)bind(component, view, R.layout.layout_letter_writing_grid);
  }
}
