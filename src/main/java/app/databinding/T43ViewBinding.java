/*
 * Holds typed references to seven views of layout_t43_view: a background view, a GradientLayout, a
 * RelativeLayout, a ConstraintLayout, a RecyclerView inside a NestedScrollView, and a title
 * YSTextview. The static overloads inflate that layout or wrap an existing view from it, using the
 * default DataBindingComponent when none is given. All of them reach inflateInternal or bind with
 * R.layout.layout_t43_view. Subclasses supply the view references through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class T43ViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final YSTextview titleText;

  /**
   * The parameter order (backgroundView, gradientLayout, relativeLayout, constraintLayout,
   * recyclerView, scrollView, titleText) is not the field declaration order. A subclass must pass
   * views in the parameter order, or, for example, scrollView would receive the RecyclerView
   * slot's view.
   */
  public T43ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, GradientLayout gradientLayout, RelativeLayout relativeLayout,
      ConstraintLayout constraintLayout, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.gradientLayout = gradientLayout;
    this.relativeLayout = relativeLayout;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @NonNull
  public static T43ViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates to the Object overload, so the inflated view has no parent and is not attached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static T43ViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes the caller's parent and attach flag through to
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static T43ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<T43ViewBinding>inflateInternal(inflater, R.layout.layout_t43_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static T43ViewBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<T43ViewBinding>inflateInternal(inflater, R.layout.layout_t43_view, null, false, bindingComponent);
  }

  public static T43ViewBinding bindView(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static T43ViewBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on bind returning the binding for layout_t43_view.
    return (T43ViewBinding)bind(bindingComponent, view, R.layout.layout_t43_view);
  }
}
