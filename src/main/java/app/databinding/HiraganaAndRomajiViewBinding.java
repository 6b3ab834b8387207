/*
 * Binds the hiragara_and_romaji_view layout: two YSTextview fields and a plain View called
 * viewBar. It has no bindable property, so callers fill the text views directly. Instances come
 * from the static factories, and the overloads without a component add
 * DataBindingUtil.getDefaultComponent().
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

public abstract class HiraganaAndRomajiViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview ysTextviewFirst;

  @NonNull
  public final YSTextview ysTextviewSecond;

  @NonNull
  public final View viewBar;

  /**
   * Both text views share the YSTextview type, so swapping ysTextviewFirst and ysTextviewSecond
   * compiles but wires each field to the other's view.
   */
  public HiraganaAndRomajiViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YSTextview ysTextviewFirst, YSTextview ysTextviewSecond,
      View viewBar) {
    // Passes the component, the root view and the observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ysTextviewFirst = ysTextviewFirst;
    this.ysTextviewSecond = ysTextviewSecond;
    this.viewBar = viewBar;
  }

  @NonNull
  public static HiraganaAndRomajiViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_ attributes are not applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiraganaAndRomajiViewBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default component; with attachToParent true the inflated view is also added to
    // root.
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiraganaAndRomajiViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The resource used is R.layout.hiragara_and_romaji_view; renaming that file means updating
    // this line and the other two that name it.
    return ViewDataBinding.<HiraganaAndRomajiViewBinding>inflateInternal(inflater, R.layout.hiragara_and_romaji_view, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HiraganaAndRomajiViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HiraganaAndRomajiViewBinding>inflateInternal(inflater, R.layout.hiragara_and_romaji_view, null, false, component);
  }

  public static HiraganaAndRomajiViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiraganaAndRomajiViewBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a hiragara_and_romaji_view root.
    return (HiraganaAndRomajiViewBinding)bind(component, view, R.layout.hiragara_and_romaji_view);
  }
}
