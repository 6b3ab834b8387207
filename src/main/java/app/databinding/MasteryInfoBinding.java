/*
 * Gives typed access to the button, frame, container and header views of activity_mastery_info;
 * each field is final and set once in the constructor. Inflating and binding use same-named
 * overloads that differ in parameter count. The shorter ones add DataBindingUtil's default
 * component and forward, ending in inflateInternal or the inherited bind.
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

public abstract class MasteryInfoBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageButton button;
  
  @NonNull
  public final FrameLayout frame;
  
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final View headerstep;
  
  /**
   * Arguments map by position to the fields of the same name. headerstep is a plain View, so any view
   * class in the layout fits it.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public MasteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton button, FrameLayout frame, LinearLayout container,
                               View headerstep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frame = frame;
    this.container = container;
    this.headerstep = headerstep;
  }
  
  
  /**
   * Resolves to the two-argument inflate(LayoutInflater, Object) and returns a detached view with
   * no parent.
   */
  @NonNull
  public static MasteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static MasteryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Only this four-argument path passes root and attachToRoot through to inflateInternal. The
   * two-argument path below fixes them to null and false.
   */
  @Deprecated
  @NonNull
  public static MasteryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
    return ViewDataBinding.<MasteryInfoBinding>inflateInternal(inflater, R.layout.activity_mastery_info, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static MasteryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
    return ViewDataBinding.<MasteryInfoBinding>inflateInternal(inflater, R.layout.activity_mastery_info, null, false, component);
  }
  
  
  /**
   * Expects a view inflated from activity_mastery_info. The default component is added, and
   * bind(View, Object) does the work.
   */
  public static MasteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  @Deprecated
  public static MasteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MasteryInfoBinding)bind(component, view, R.layout.activity_mastery_info);
  }
}
