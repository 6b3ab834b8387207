/*
 * Holds the views of R.layout.layout_ko_meta_pic_cell: a KanaItemBarsView, an RCRelativeLayout, a
 * ConstraintLayout and a RecyclerView. There are no bindable variables; the constructor only
 * stores the four views a concrete subclass supplies. The static inflate overloads create a new
 * cell and the bind overloads wrap an existing one, all through ViewDataBinding calls keyed on
 * that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.KanaItemBarsView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class KoMetaPicCellBinding extends ViewDataBinding {
  @NonNull
  public final KanaItemBarsView barsView;

  @NonNull
  public final RCRelativeLayout cellLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView picRecycler;

  public KoMetaPicCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KanaItemBarsView barsView, RCRelativeLayout cellLayout, ConstraintLayout contentLayout,
      RecyclerView picRecycler) {
    // The superclass takes the component, root and observed-field count first. Each view is then
    // assigned once to a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.barsView = barsView;
    this.cellLayout = cellLayout;
    this.contentLayout = contentLayout;
    this.picRecycler = picRecycler;
  }

  @NonNull
  public static KoMetaPicCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaPicCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and hands off to the two-argument overload, which has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoMetaPicCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the cell's top element. With attachToRoot true, the cell
    // is also added to root.
    return ViewDataBinding.<KoMetaPicCellBinding>inflateInternal(inflater, R.layout.layout_ko_meta_pic_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KoMetaPicCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the cell is returned detached. Layout params on its
    // top element are dropped, because no parent exists to build them from.
    return ViewDataBinding.<KoMetaPicCellBinding>inflateInternal(inflater, R.layout.layout_ko_meta_pic_cell, null, false, component);
  }

  public static KoMetaPicCellBinding bind(@NonNull View view) {
    // Same as bind(view, DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaPicCellBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from layout_ko_meta_pic_cell. The result is cast
    // to this type.
    return (KoMetaPicCellBinding)bind(component, view, R.layout.layout_ko_meta_pic_cell);
  }
}
