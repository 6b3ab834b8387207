/*
 * Maps the fragment_q45a layout onto a binding object that exposes a RelativeLayout as main and a
 * VideoQuestionView, with no bindable variables. Instances come from the static inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with R.layout.fragment_q45a, or from bind,
 * which wraps views that already exist. The short overloads pass
 * DataBindingUtil.getDefaultComponent to the deprecated ones that take the component explicitly,
 * so a default component registered beforehand reaches every binding built without one.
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

public abstract class FragmentQ45aBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final VideoQuestionView videoQuestionView;

  public FragmentQ45aBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main, VideoQuestionView videoQuestionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.videoQuestionView = videoQuestionView;
  }

  @NonNull
  public static FragmentQ45aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ45aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ45aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ45aBinding>inflateInternal(inflater, R.layout.fragment_q45a, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQ45aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout detached and without parent layout
    // params, leaving the caller to add it to a container.
    return ViewDataBinding.<FragmentQ45aBinding>inflateInternal(inflater, R.layout.fragment_q45a, null, false, component);
  }

  public static FragmentQ45aBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ45aBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQ45aBinding)bind(component, view, R.layout.fragment_q45a);
  }
}
