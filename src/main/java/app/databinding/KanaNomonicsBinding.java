/*
 * Holds typed references to parts of R.layout.layout_kana_nomonics_view: the character view, the
 * character grid, the title text, two ConstraintLayout panes and the nmonics image. Inflation and
 * binding both run through ViewDataBinding with that layout id. Overloads without a component
 * argument supply DataBindingUtil's default one. A subclass fills the six final fields in its
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.YSTextview;

public abstract class KanaNomonicsBinding extends ViewDataBinding {
  @NonNull
  public final CharacterView charView;

  @NonNull
  public final CharacterGrid grid;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final AppCompatImageView nmonics;

  @NonNull
  public final YSTextview titleText;

  /**
   * Arguments arrive as charView, titleText, grid, leftLayout, rightLayout, nmonics, which is not
   * the order the fields are declared in. Each assignment pairs an argument with its field by
   * name, so reordering the parameters means updating every caller.
   */
  public KanaNomonicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CharacterView charView, YSTextview titleText, CharacterGrid grid,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatImageView nmonics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charView = charView;
    this.titleText = titleText;
    this.grid = grid;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nmonics = nmonics;
  }

  @NonNull
  public static KanaNomonicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KanaNomonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KanaNomonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot false, the root still supplies layout params for the
    // inflated top view, as LayoutInflater does.
    return ViewDataBinding.<KanaNomonicsBinding>inflateInternal(inflater, R.layout.layout_kana_nomonics_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static KanaNomonicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<KanaNomonicsBinding>inflateInternal(inflater, R.layout.layout_kana_nomonics_view, null, false, bindingComponent);
  }

  public static KanaNomonicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KanaNomonicsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from layout_kana_nomonics_view rather than creating a new one.
    return (KanaNomonicsBinding)bind(bindingComponent, view, R.layout.layout_kana_nomonics_view);
  }
}
