/*
 * Gives typed access to six views of activity_shortcut_finish and creates the binding by inflating
 * the layout or by wrapping a view already built from it. Calls that omit the component supply
 * DataBindingUtil.getDefaultComponent() and pass through to the deprecated overloads that take it,
 * which hold the only references to R.layout.activity_shortcut_finish.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class ShortcutFinishBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YSTextview subtitleText;

  /**
   * titleText and subtitleText share a type, so argument order alone tells them apart; background
   * is typed as a plain View, so any View is accepted in that slot.
   */
  public ShortcutFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, LessonButton button, AppCompatImageView icon, YSTextview titleText,
      LinearLayout container, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ShortcutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout_* attributes on the layout's root are
    // not applied until the caller sets layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortcutFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShortcutFinishBinding>inflateInternal(inflater, R.layout.activity_shortcut_finish, null, false, component);
  }

  @NonNull
  public static ShortcutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent lets those attributes be read into layout params; attachToRoot chooses
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortcutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortcutFinishBinding>inflateInternal(inflater, R.layout.activity_shortcut_finish, root, attachToRoot, component);
  }

  public static ShortcutFinishBinding bind(@NonNull View view) {
    // Use on a view already inflated from activity_shortcut_finish; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortcutFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShortcutFinishBinding)bind(component, view, R.layout.activity_shortcut_finish);
  }
}
