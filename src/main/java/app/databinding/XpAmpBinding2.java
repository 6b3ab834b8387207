/*
 * Gives typed access to the layout_xp_amp layout and exposes two AppCompatImageViews (leftIcon and
 * bilingbiling), a LessonButton for continuing, and title and subtitle texts. The static helpers
 * bind an existing view or inflate the layout. Where no component is passed they use
 * DataBindingUtil's default, so all of them finish in bind or inflateInternal with layout_xp_amp.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class XpAmpBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  /**
   * Named as it stands in the layout; like the other four views it is assigned once and final.
   */
  @NonNull
  public final AppCompatImageView bilingbiling;

  @NonNull
  public final LessonButton btnContinue;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * The subclass passes the five views in this order, and each is stored unchanged.
   */
  public XpAmpBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView bilingbiling, LessonButton btnContinue,
      YSTextview titleText, YSTextview subtitleText) {
    // _localFieldCount is given straight to the base class as the count of observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.bilingbiling = bilingbiling;
    this.btnContinue = btnContinue;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static XpAmpBinding2 fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XpAmpBinding2 fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the object bind returns for layout_xp_amp is an instance of this
    // class.
    return (XpAmpBinding2)bind(component, view, R.layout.layout_xp_amp);
  }

  @NonNull
  public static XpAmpBinding2 fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XpAmpBinding2 fromInflaterWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component; parent and attach flag pass through unchanged.
    return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XpAmpBinding2 fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflateInternal(inflater, R.layout.layout_xp_amp, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static XpAmpBinding2 fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the inflated root is returned on its own.
    return inflateInternal(inflater, R.layout.layout_xp_amp, null, false, component);
  }
}
