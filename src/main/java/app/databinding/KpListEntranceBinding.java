/*
 * Gives typed access to the views of activity_kp_list_entrance: a header bar, a guideline and two
 * card/text pairs. The inflate and bind overloads differ only in parameter count. Each shorter one
 * forwards to a longer one, adding DataBindingUtil's default component, until inflateInternal or
 * the inherited bind receives R.layout.activity_kp_list_entrance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

@SuppressWarnings("unused")
public abstract class KpListEntranceBinding extends ViewDataBinding {
  
  @NonNull
  public final DorsaRaCardView cardFirst;
  
  @NonNull
  public final YSTextview textFirst;
  
  @NonNull
  public final Guideline guideline;
  
  @NonNull
  public final HeaderBar header;
  
  @NonNull
  public final DorsaRaCardView cardSecond;
  
  
  @NonNull
  public final YSTextview textSecond;
  
  /**
   * cardFirst and cardSecond share a type, as do textFirst and textSecond, so only the argument
   * order decides which pair lands in which field.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public KpListEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  DorsaRaCardView cardFirst, YSTextview textFirst,
                                  Guideline guideline, HeaderBar header, DorsaRaCardView cardSecond,
                                  YSTextview textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.textFirst = textFirst;
    this.guideline = guideline;
    this.header = header;
    this.cardSecond = cardSecond;
    this.textSecond = textSecond;
  }
  
  
  @NonNull
  public static KpListEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static KpListEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static KpListEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
    return ViewDataBinding.<KpListEntranceBinding>inflateInternal(inflater, R.layout.activity_kp_list_entrance, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static KpListEntranceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    return ViewDataBinding.<KpListEntranceBinding>inflateInternal(inflater, R.layout.activity_kp_list_entrance, null, false, component);
  }
  
  
  public static KpListEntranceBinding bind(@NonNull View view) {
    // Passes the default component as the second argument, which reaches bind(View, Object) below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  @Deprecated
  public static KpListEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (KpListEntranceBinding)bind(component, view, R.layout.activity_kp_list_entrance);
  }
}
