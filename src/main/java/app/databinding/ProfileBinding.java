package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaNumberPicker;

/**
 * Direct references to the 32 views of activity_profile, each set once in the constructor.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout avatarCard;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final YSTextview nameText;

  @NonNull
  public final YSTextview emailText;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final YSTextview levelText;

  @NonNull
  public final YSTextview xpText;

  @NonNull
  public final YSTextview streakText;

  @NonNull
  public final DorsaRaNumberPicker goalPicker;

  @NonNull
  public final YSTextview goalText;

  @NonNull
  public final RCRelativeLayout statsCard;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LessonButton saveButton;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final YSTextview genderText;

  @NonNull
  public final YSTextview birthdayText;

  @NonNull
  public final RelativeLayout regionLayout;

  @NonNull
  public final YSTextview regionText;

  @NonNull
  public final YSTextview languageText;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout ageLayout;

  @NonNull
  public final AppCompatImageView ageIcon;

  @NonNull
  public final YSTextview ageText;

  @NonNull
  public final RelativeLayout joinLayout;

  @NonNull
  public final AppCompatImageView joinIcon;

  @NonNull
  public final YSTextview joinText;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final YSTextview footerHint;

  /**
   * All 32 views are taken by position. Many share a type (YSTextview, RelativeLayout,
   * AppCompatImageView), so a reordered call still compiles but attaches a field to the wrong
   * view. The order is not grouped: genderText comes before birthdayText, while birthdayLayout
   * comes before genderLayout.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout avatarCard, RelativeLayout profileLayout, AvatarView avatar,
      YSTextview nameText, YSTextview emailText, AppCompatImageView editIcon, YSTextview levelText,
      YSTextview xpText, YSTextview streakText, DorsaRaNumberPicker goalPicker,
      YSTextview goalText, RCRelativeLayout statsCard, HeaderBar header,
      LessonButton saveButton, RelativeLayout birthdayLayout, RelativeLayout genderLayout,
      YSTextview genderText, YSTextview birthdayText, RelativeLayout regionLayout,
      YSTextview regionText, YSTextview languageText, DatePicker datePicker,
      RelativeLayout ageLayout, AppCompatImageView ageIcon, YSTextview ageText,
      RelativeLayout joinLayout, AppCompatImageView joinIcon, YSTextview joinText,
      YSProgressBar progressBar, RelativeLayout footerLayout, YSTextview footerText,
      YSTextview footerHint) {
    // _localFieldCount sizes the superclass's table of observed local fields. It counts fields,
    // not views.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarCard = avatarCard;
    this.profileLayout = profileLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.emailText = emailText;
    this.editIcon = editIcon;
    this.levelText = levelText;
    this.xpText = xpText;
    this.streakText = streakText;
    this.goalPicker = goalPicker;
    this.goalText = goalText;
    this.statsCard = statsCard;
    this.header = header;
    this.saveButton = saveButton;
    this.birthdayLayout = birthdayLayout;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.birthdayText = birthdayText;
    this.regionLayout = regionLayout;
    this.regionText = regionText;
    this.languageText = languageText;
    this.datePicker = datePicker;
    this.ageLayout = ageLayout;
    this.ageIcon = ageIcon;
    this.ageText = ageText;
    this.joinLayout = joinLayout;
    this.joinIcon = joinIcon;
    this.joinText = joinText;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerHint = footerHint;
  }

  /**
   * Uses the default component and no parent. The result is not attached to anything.
   */
  @NonNull
  public static ProfileBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // All four factory paths name activity_profile. They must stay on the same resource or the
    // cast to ProfileBinding can fail.
    return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root applies its layout params to the inflated root even when attachToRoot is
    // false.
    return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view, which must be the root of an activity_profile layout.
   */
  public static ProfileBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
