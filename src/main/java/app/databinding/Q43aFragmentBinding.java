/*
 * Holds typed references to the two views of the fragment_q43a layout, a RelativeLayout named main
 * and a VideoQuestionView. There are no bindable variables. The static factories inflate or bind
 * R.layout.fragment_q43a through ViewDataBinding and return the concrete subclass that the library
 * maps to that id.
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

public abstract class Q43aFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final VideoQuestionView videoQuestionView;

  public Q43aFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout main, VideoQuestionView videoQuestionView) {
    // The superclass must be set up before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.videoQuestionView = videoQuestionView;
  }

  @NonNull
  public static Q43aFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Q43aFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; with true, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q43aFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted here.
    return ViewDataBinding.<Q43aFragmentBinding>inflateInternal(inflater, R.layout.fragment_q43a, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Q43aFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller adds it to a parent.
    return ViewDataBinding.<Q43aFragmentBinding>inflateInternal(inflater, R.layout.fragment_q43a, null, false, component);
  }

  public static Q43aFragmentBinding bind(@NonNull View view) {
    // The view must come from fragment_q43a, since the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q43aFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this view and layout id to a Q43aFragmentBinding
    // subclass.
    return (Q43aFragmentBinding)bind(component, view, R.layout.fragment_q43a);
  }
}
