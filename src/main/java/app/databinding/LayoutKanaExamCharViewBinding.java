/*
 * Binds the layout_kana_exam_char_view layout, holding a CharacterView and a CharacterGrid as
 * final references. It declares no bindable variables. The static inflate overloads create the
 * views from this layout id, and the bind overloads attach to views that were already inflated.
 * Overloads without a component argument use DataBindingUtil's default binding component.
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
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;

public abstract class LayoutKanaExamCharViewBinding extends ViewDataBinding {
  @NonNull
  public final CharacterGrid charGrid;

  @NonNull
  public final CharacterView charView;

  /**
   * The constructor takes charView before charGrid, the reverse of the field order. The types
   * differ, so a swapped call is rejected by the compiler.
   */
  public LayoutKanaExamCharViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CharacterView charView, CharacterGrid charGrid) {
    // Both final fields are assigned only after the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.charView = charView;
    this.charGrid = charGrid;
  }

  @NonNull
  public static LayoutKanaExamCharViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanaExamCharViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // A null parent with attachToRoot false yields a detached view, and the XML root's layout
    // params are not applied.
    return (LayoutKanaExamCharViewBinding)inflateInternal(inflater, R.layout.layout_kana_exam_char_view, null, false, component2);
  }

  @NonNull
  public static LayoutKanaExamCharViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanaExamCharViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // attachToRoot true requires a non-null root, and the view is added to it.
    return (LayoutKanaExamCharViewBinding)inflateInternal(inflater, R.layout.layout_kana_exam_char_view, root, attachToRoot, component2);
  }

  public static LayoutKanaExamCharViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKanaExamCharViewBinding bind(@NonNull View view, @Nullable Object component2) {
    // Does not inflate anything. It wraps the given view, which must come from
    // layout_kana_exam_char_view, and casts the resulting binding.
    return (LayoutKanaExamCharViewBinding)bind(component2, view, R.layout.layout_kana_exam_char_view);
  }
}
