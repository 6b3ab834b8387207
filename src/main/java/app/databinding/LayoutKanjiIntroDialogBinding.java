/*
 * Lets callers create or wrap the view tree of layout_kanji_intro_dialog and reach four of its
 * views through final fields instead of lookups. The static inflate methods build the tree, and
 * the bind methods wrap a tree already built. Each no-component overload forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls the matching
 * ViewDataBinding helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import app.ui.kanji.KanjiPagerView;

/**
 * Binding for layout_kanji_intro_dialog, holding an ImageButton, a KanjiPagerView, a
 * LinearLayout and a FrameLayout.
 */
public abstract class LayoutKanjiIntroDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  /**
   * The field name kanjiIntroView differs from its type name, KanjiPagerView, so search by either
   * when tracing where it is used.
   */
  @NonNull
  public final KanjiPagerView kanjiIntroView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The argument types are all distinct, so the compiler catches reordered views. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public LayoutKanjiIntroDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton, KanjiPagerView kanjiIntroView,
      LinearLayout linearLayout, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.kanjiIntroView = kanjiIntroView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static LayoutKanjiIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument inflate, which passes a null parent and false, so the root
    // starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutKanjiIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanjiIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent. With false and a parent given, the
    // root only borrows that parent's layout params.
    return ViewDataBinding.<LayoutKanjiIntroDialogBinding>inflateInternal(inflater, R.layout.layout_kanji_intro_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutKanjiIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKanjiIntroDialogBinding>inflateInternal(inflater, R.layout.layout_kanji_intro_dialog, null, false, component);
  }

  public static LayoutKanjiIntroDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKanjiIntroDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of layout_kanji_intro_dialog. The inherited bind result is cast
    // to this type.
    return (LayoutKanjiIntroDialogBinding)bind(component, view, R.layout.layout_kanji_intro_dialog);
  }
}
