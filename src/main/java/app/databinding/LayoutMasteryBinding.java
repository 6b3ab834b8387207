/*
 * Gives typed access to the six views of layout_mastery and creates the binding either by
 * inflating the layout or by attaching to a view that is already inflated. The overloads without a
 * component fill in the library's default component and pass into ViewDataBinding.inflateInternal
 * with R.layout.layout_mastery. bind works the same way through the base lookup. Concrete
 * subclasses hand the views in through the constructor, which passes the local field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorsara.cn.widget.MasteryBar;
import com.dorsara.cn.widget.YSTextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Holds the 6 views of R.layout.layout_mastery, each final and set once in the constructor.
 * Used by MasteryView, which inflates it into itself.
 */
public abstract class LayoutMasteryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout masteryMain;

  @NonNull
  public final YSTextview text1;

  @NonNull
  public final YSTextview text2;

  @NonNull
  public final YSTextview text3;

  @NonNull
  public final YSTextview text4;

  @NonNull
  public final MasteryBar percentView;

  public LayoutMasteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout masteryMain,
      YSTextview text1,
      YSTextview text2,
      YSTextview text3,
      YSTextview text4,
      MasteryBar percentView) {
    // The base class must be set up before the fields are assigned. _localFieldCount tells it how
    // many observable slots the subclass will register, and the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.masteryMain = masteryMain;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.percentView = percentView;
  }

  @NonNull
  public static LayoutMasteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMasteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMasteryBinding>inflateInternal(inflater, R.layout.layout_mastery, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMasteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMasteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params have no parent to be
    // resolved against, and the inflated root is returned unattached.
    return ViewDataBinding.<LayoutMasteryBinding>inflateInternal(inflater, R.layout.layout_mastery, null, false, component);
  }

  public static LayoutMasteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMasteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library produced a binding for layout_mastery from this view.
    return (LayoutMasteryBinding)bind(component, view, R.layout.layout_mastery);
  }
}
