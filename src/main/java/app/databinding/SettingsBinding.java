/*
 * Holds the twenty-five views of the activity_settings layout, mostly setting rows, their texts,
 * two switches, a header and a progress bar, and builds the binding by inflating that layout or
 * attaching to a view already inflated from it. The plain factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads backed by
 * ViewDataBinding. No bindable variables are declared, so callers set all text and listeners
 * themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * Twelve of the fields are RelativeLayout rows, and about and aboutLayout are two separate
   * references.
   */
  @NonNull
  public final RelativeLayout about;

  /**
   * Seven fields share the YSTextview type, so the compiler cannot catch an argument put in the
   * wrong place among them.
   */
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RelativeLayout audioSpeed;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final YSTextview valueText;

  @NonNull
  public final YSTextview labelText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final RelativeLayout closePassport;

  @NonNull
  public final RelativeLayout switchRowLayout;

  /**
   * soundSwitch and notifySwitch are both SwitchMaterial, and iconImage and arrowImage are both
   * AppCompatImageView, so in each pair the two views are told apart only by their place in the
   * constructor.
   */
  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final RelativeLayout vibrationLayout;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final YSTextview summaryText;

  @NonNull
  public final YSTextview detailText;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final SwitchMaterial notifySwitch;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final YSTextview versionText;

  /**
   * Assignment is purely positional across 25 arguments. Swapping two of the same type, for
   * example two of the twelve RelativeLayout rows, still compiles but wires each field to the
   * other row's view, so any reorder must match the caller's argument list exactly.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout about, YSTextview titleText, RelativeLayout audioSpeed,
      AppCompatImageView iconImage, YSTextview valueText, YSTextview labelText,
      RelativeLayout itemLayout, YSTextview subtitleText, RelativeLayout closePassport,
      RelativeLayout switchRowLayout, SwitchMaterial soundSwitch, RelativeLayout vibrationLayout,
      AppCompatImageView arrowImage, YSTextview summaryText, YSTextview detailText,
      RelativeLayout accountLayout, HeaderBar header, RelativeLayout logoutLayout,
      YSProgressBar progress, RelativeLayout cacheLayout, RelativeLayout aboutLayout,
      RelativeLayout feedbackLayout, SwitchMaterial notifySwitch, RelativeLayout clearLayout,
      YSTextview versionText) {
    // The parent constructor runs first and receives the root and the local field count; the view
    // fields are filled only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.titleText = titleText;
    this.audioSpeed = audioSpeed;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.itemLayout = itemLayout;
    this.subtitleText = subtitleText;
    this.closePassport = closePassport;
    this.switchRowLayout = switchRowLayout;
    this.soundSwitch = soundSwitch;
    this.vibrationLayout = vibrationLayout;
    this.arrowImage = arrowImage;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.accountLayout = accountLayout;
    this.header = header;
    this.logoutLayout = logoutLayout;
    this.progress = progress;
    this.cacheLayout = cacheLayout;
    this.aboutLayout = aboutLayout;
    this.feedbackLayout = feedbackLayout;
    this.notifySwitch = notifySwitch;
    this.clearLayout = clearLayout;
    this.versionText = versionText;
  }

  @NonNull
  public static SettingsBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root view detached.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFrom(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static SettingsBinding bindFrom(@NonNull View view) {
    return bindFrom(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bindFrom(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_settings.
    return (SettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
