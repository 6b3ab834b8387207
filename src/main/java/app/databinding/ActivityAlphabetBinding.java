/*
 * Typed handle for the activity_alphabet layout that exposes only its fragment container. The
 * three inflate overloads and the two bind overloads all end in ViewDataBinding calls keyed to
 * R.layout.activity_alphabet. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), which is null unless one was registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;

public abstract class ActivityAlphabetBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Stores the container that was already found; the root and the local field count go straight to
   * ViewDataBinding.
   */
  public ActivityAlphabetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout params, so
    // the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityAlphabetBinding>inflateInternal(inflater, R.layout.activity_alphabet, null, false, component);
  }

  public static ActivityAlphabetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlphabetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_alphabet inflation.
    return (ActivityAlphabetBinding)bind(component, view, R.layout.activity_alphabet);
  }

  @NonNull
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.<ActivityAlphabetBinding>inflateInternal(inflater, R.layout.activity_alphabet, root, attachToRoot, component);
  }
}
