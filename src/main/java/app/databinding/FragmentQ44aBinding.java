/*
 * Binds the fragment_q44a layout: a root RelativeLayout, a step View and a VideoQuestionView. It
 * declares no bindable property, so after construction the binding only exposes these three final
 * views. Inflation and binding go through the static factories, and those without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.lesson.VideoQuestionView;

public abstract class FragmentQ44aBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View step;

  @NonNull
  public final VideoQuestionView videoQuestionView;

  public FragmentQ44aBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main, View step, VideoQuestionView videoQuestionView) {
    // Passes the component, the root view and the observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.step = step;
    this.videoQuestionView = videoQuestionView;
  }

  @NonNull
  public static FragmentQ44aBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ44aBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateLayout(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ44aBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload with an explicit component; inflateLayoutWithParent delegates to it.
    return ViewDataBinding.<FragmentQ44aBinding>inflateInternal(inflater, R.layout.fragment_q44a, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ44aBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ44aBinding>inflateInternal(inflater, R.layout.fragment_q44a, null, false, component);
  }

  public static FragmentQ44aBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ44aBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be a fragment_q44a root.
    return (FragmentQ44aBinding)bind(component, view, R.layout.fragment_q44a);
  }
}
