/*
 * Declares the binding for the audio_speed_grid layout, exposing its five YSTextview children
 * speed0 to speed4 as final fields with no bindable variables. The inflate overloads without a
 * component argument look up the default binding component and forward to the deprecated ones,
 * which hand R.layout.audio_speed_grid to ViewDataBinding. The bind overloads attach to a view
 * that is already inflated instead. Concrete subclasses supply the views through the constructor.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class AudioSpeedGridBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview speed0;

  @NonNull
  public final YSTextview speed1;

  @NonNull
  public final YSTextview speed2;

  @NonNull
  public final YSTextview speed3;

  @NonNull
  public final YSTextview speed4;

  /**
   * Stores the views in the order they are passed, and nothing here checks which view is which, so
   * a subclass must pass them as speed0 through speed4.
   */
  public AudioSpeedGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview speed0, YSTextview speed1, YSTextview speed2,
      YSTextview speed3, YSTextview speed4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speed0 = speed0;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
  }

  @NonNull
  public static AudioSpeedGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when a parent is known, so layout parameters come from it; attachToRoot
   * decides whether the new view is also added to that parent.
   */
  @NonNull
  public static AudioSpeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioSpeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioSpeedGridBinding>inflateInternal(inflater, R.layout.audio_speed_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioSpeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioSpeedGridBinding>inflateInternal(inflater, R.layout.audio_speed_grid, null, false, component);
  }

  public static AudioSpeedGridBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioSpeedGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of an audio_speed_grid layout.
    return (AudioSpeedGridBinding)ViewDataBinding.bind(component, view, R.layout.audio_speed_grid);
  }
}
