/*
 * Exposes the views of the activity_profile layout as final typed fields: avatar and name rows;
 * age, gender and birthday rows with their widget containers and confirm and cancel labels; a
 * DatePicker, a goal number picker, a progress bar, a logout button and footer texts. It declares
 * no bindable variable, so callers populate the views and wire listeners themselves. The static
 * factories inflate activity_profile through ViewDataBinding.inflateInternal or wrap an existing
 * tree through bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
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

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final RCRelativeLayout ageWidgetContainer;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final YSTextview nameText;

  @NonNull
  public final YSTextview ageCancel;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final YSTextview levelText;

  @NonNull
  public final YSTextview genderCancel;

  @NonNull
  public final YSTextview genderConfirm;

  @NonNull
  public final DorsaRaNumberPicker goalPicker;

  @NonNull
  public final YSTextview goalText;

  @NonNull
  public final RCRelativeLayout genderWidgetContainer;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LessonButton logoutButton;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout mobile;

  @NonNull
  public final YSTextview genderText;

  @NonNull
  public final YSTextview birthdayText;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final YSTextview regionText;

  @NonNull
  public final YSTextview ageConfirm;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout ageLayout;

  @NonNull
  public final AppCompatImageView ageIcon;

  @NonNull
  public final YSTextview ageText;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final AppCompatImageView joinIcon;

  @NonNull
  public final YSTextview joinText;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RelativeLayout wechat;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final YSTextview footerHint;

  /**
   * Thirty-two views arrive by position. Fourteen are YSTextview, seven RelativeLayout, three
   * AppCompatImageView and two RCRelativeLayout, so swapping two parameters of the same type, for
   * example genderCancel and genderConfirm, compiles but makes each field point at the other view.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout ageWidgetContainer, RelativeLayout avatarLayout, AvatarView avatar,
      YSTextview nameText, YSTextview ageCancel, AppCompatImageView editIcon, YSTextview levelText,
      YSTextview genderCancel, YSTextview genderConfirm, DorsaRaNumberPicker goalPicker,
      YSTextview goalText, RCRelativeLayout genderWidgetContainer, HeaderBar header,
      LessonButton logoutButton, RelativeLayout birthdayLayout, RelativeLayout mobile,
      YSTextview genderText, YSTextview birthdayText, RelativeLayout nicknameLayout,
      YSTextview regionText, YSTextview ageConfirm, DatePicker datePicker,
      RelativeLayout ageLayout, AppCompatImageView ageIcon, YSTextview ageText,
      RelativeLayout genderLayout, AppCompatImageView joinIcon, YSTextview joinText,
      YSProgressBar progress, RelativeLayout wechat, YSTextview footerText,
      YSTextview footerHint) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of field
    // observers.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only copy references and configure nothing. Every field is final, so none
    // can later be pointed at a different view.
    this.ageWidgetContainer = ageWidgetContainer;
    this.avatarLayout = avatarLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.ageCancel = ageCancel;
    this.editIcon = editIcon;
    this.levelText = levelText;
    this.genderCancel = genderCancel;
    this.genderConfirm = genderConfirm;
    this.goalPicker = goalPicker;
    this.goalText = goalText;
    this.genderWidgetContainer = genderWidgetContainer;
    this.header = header;
    this.logoutButton = logoutButton;
    this.birthdayLayout = birthdayLayout;
    this.mobile = mobile;
    this.genderText = genderText;
    this.birthdayText = birthdayText;
    this.nicknameLayout = nicknameLayout;
    this.regionText = regionText;
    this.ageConfirm = ageConfirm;
    this.datePicker = datePicker;
    this.ageLayout = ageLayout;
    this.ageIcon = ageIcon;
    this.ageText = ageText;
    this.genderLayout = genderLayout;
    this.joinIcon = joinIcon;
    this.joinText = joinText;
    this.progress = progress;
    this.wechat = wechat;
    this.footerText = footerText;
    this.footerHint = footerHint;
  }

  @NonNull
  public static ProfileBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are dropped and the caller
    // must add binding.getRoot() to a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root also receives the inflated view; with false, root only supplies
    // layout params.
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The short overload still routes through this deprecated form. The component argument is
    // passed on to inflateInternal together with the activity_profile layout id.
    return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same target layout as the parentless form; only the parent and the attach flag differ.
    return (ProfileBinding)ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  public static ProfileBinding bindView(@NonNull View view) {
    // For a tree already inflated from activity_profile: the views are looked up in that tree
    // rather than created.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
