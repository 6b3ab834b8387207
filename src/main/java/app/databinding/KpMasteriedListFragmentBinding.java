/*
 * Gives typed access to the views of the kp_masteried_list_fragment layout and to one bindable
 * variable, vm, of type PracticeButtonViewModel2. The view references are final and are set once
 * in the constructor. The variable is written through the abstract setVm that a subclass
 * implements, and read back with getVm. New views come from the inflate overloads, and existing
 * ones are wrapped by bind. All overloads supply the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.download.PracticeButtonViewModel2;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpMasteriedListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout bottomGradient;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Null until assigned. getVm returns this field as it is, so writing it directly instead of
   * through setVm skips whatever the subclass setter does.
   */
  @Bindable
  public PracticeButtonViewModel2 vm;

  @NonNull
  public final YSTextview noContentIndicates;

  @NonNull
  public final LessonButton reviewBtn;

  @NonNull
  public final RecyclerView rv;

  /**
   * vm is not a constructor argument, so a fresh binding holds only views and no variable.
   */
  public KpMasteriedListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GradientLayout bottomGradient, FrameLayout frameLayout,
      YSTextview noContentIndicates, LessonButton reviewBtn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.frameLayout = frameLayout;
    this.noContentIndicates = noContentIndicates;
    this.reviewBtn = reviewBtn;
    this.rv = rv;
  }

  /**
   * The annotation permits null. What a null or a new value does to the views is decided by the
   * implementing subclass.
   */
  public abstract void setVm(@Nullable PracticeButtonViewModel2 vm);

  @Nullable
  public PracticeButtonViewModel2 getVm() {
    return vm;
  }

  @NonNull
  public static KpMasteriedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the three-argument one differ only in whether a parent and an attach flag
   * are passed. Each one fills in the default component before delegating.
   */
  @NonNull
  public static KpMasteriedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpMasteriedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the kp_masteried_list_fragment layout. The component argument may be
    // null and is passed through unchanged.
    return ViewDataBinding.<KpMasteriedListFragmentBinding>inflateInternal(inflater, R.layout.kp_masteried_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpMasteriedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpMasteriedListFragmentBinding>inflateInternal(inflater, R.layout.kp_masteried_list_fragment, null, false, component);
  }

  public static KpMasteriedListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpMasteriedListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast returns this binding type for a view inflated from kp_masteried_list_fragment,
    // whose layout id is passed to the base call.
    return (KpMasteriedListFragmentBinding)bind(component, view, R.layout.kp_masteried_list_fragment);
  }
}
