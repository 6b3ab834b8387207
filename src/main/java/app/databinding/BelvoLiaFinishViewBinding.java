/*
 * Wraps the belvolia_finish_view layout in a typed binding, either by inflating it fresh or by
 * attaching to a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and pass it on, so every path ends in ViewDataBinding with
 * R.layout.belvolia_finish_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;

/**
 * Binds belvolia_finish_view and exposes its three RCImageView children as final, non-null
 * fields fixed at construction.
 */
public abstract class BelvoLiaFinishViewBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView firstImage;

  @NonNull
  public final RCImageView layer1;

  @NonNull
  public final RCImageView layer2;

  /**
   * All three images share one type, so only argument order decides which view ends up in
   * firstImage, layer1 and layer2.
   */
  public BelvoLiaFinishViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView firstImage, RCImageView layer1, RCImageView layer2) {
    // ViewDataBinding is set up before the fields are stored; _localFieldCount goes through
    // unchanged, and nothing checks the images for null, so @NonNull is only an annotation.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.layer1 = layer1;
    this.layer2 = layer2;
  }

  @NonNull
  public static BelvoLiaFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null parent and attachToRoot false,
    // so the root comes back detached and its top-level layout attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BelvoLiaFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BelvoLiaFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true LayoutInflater adds the new view to root; when false, root only
    // supplies layout parameters and the caller adds getRoot() itself.
    return ViewDataBinding.<BelvoLiaFinishViewBinding>inflateInternal(inflater, R.layout.belvolia_finish_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BelvoLiaFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BelvoLiaFinishViewBinding>inflateInternal(inflater, R.layout.belvolia_finish_view, null, false, component);
  }

  public static BelvoLiaFinishViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelvoLiaFinishViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from belvolia_finish_view.
    return (BelvoLiaFinishViewBinding)bind(component, view, R.layout.belvolia_finish_view);
  }
}
