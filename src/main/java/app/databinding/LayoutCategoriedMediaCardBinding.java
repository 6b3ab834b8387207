/*
 * Provides typed access to the four views of R.layout.layout_categoried_media_card, with no
 * bindable properties, so callers set image and text on the widgets themselves. An instance is
 * made either by inflateView, which creates the tree, or by bindView, which wraps a tree already
 * inflated from this layout. Overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent(), and every path reaches inflateInternal or bind with this
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutCategoriedMediaCardBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final YSTextview ysTextView;

  public LayoutCategoriedMediaCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GradientLayout gradientLayout, ImageView imageView,
      ConstraintLayout mainContainer, YSTextview ysTextView) {
    // Framework arguments go to ViewDataBinding; each of the four views is stored in the final
    // field named like its parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.ysTextView = ysTextView;
  }

  @NonNull
  public static LayoutCategoriedMediaCardBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component-only overload, so the tree is created with a null parent and
    // stays unattached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCategoriedMediaCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot exactly, so root supplies layout parameters and, if asked,
    // receives the tree as a child.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoriedMediaCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next are the only ones that call the library directly; both use
    // R.layout.layout_categoried_media_card.
    return ViewDataBinding.<LayoutCategoriedMediaCardBinding>inflateInternal(inflater, R.layout.layout_categoried_media_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCategoriedMediaCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoriedMediaCardBinding>inflateInternal(inflater, R.layout.layout_categoried_media_card, null, false, component);
  }

  public static LayoutCategoriedMediaCardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoriedMediaCardBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Only a view built from R.layout.layout_categoried_media_card suits this call, because bind
    // is handed that id and the result is cast to this class.
    return (LayoutCategoriedMediaCardBinding)bind(component, view, R.layout.layout_categoried_media_card);
  }
}
