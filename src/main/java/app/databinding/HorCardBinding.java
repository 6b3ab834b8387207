/*
 * Binds the iten_hor_card layout, whose one exposed view is an HSKReadingHorCard kept in horCard.
 * The inflate overloads inflate that layout, and the bind overloads attach to an already inflated
 * view. Both go through ViewDataBinding and use DataBindingUtil's default component unless a
 * component is given.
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
import com.dorsara.cn.ui.story.HSKReadingHorCard;

public abstract class HorCardBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingHorCard horCard;

  public HorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSKReadingHorCard horCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horCard = horCard;
  }

  @NonNull
  public static HorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which passes a null parent and attachToRoot false, so the
    // card comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters. With
    // attachToRoot true, the card is added to root.
    return ViewDataBinding.<HorCardBinding>inflateInternal(inflater, R.layout.iten_hor_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HorCardBinding>inflateInternal(inflater, R.layout.iten_hor_card, null, false, component);
  }

  public static HorCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (HorCardBinding)bind(component, view, R.layout.iten_hor_card);
  }
}
