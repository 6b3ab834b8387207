/*
 * Exposes nine views of R.layout.layout_ko_nomonics_dialog, among them a KoNmonicsGallery, a
 * NoRippleAudioButton and two YSTextview fields, plus factory methods that build or wrap a binding
 * for that layout. Inflate overloads create a new tree and bind overloads wrap an existing one.
 * The short forms supply DataBindingUtil's default component and delegate to the deprecated forms.
 * The constructor sets every view once and none changes afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.language.ko.letter.KoNmonicsGallery;

public abstract class KoNmonicsDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final KoNmonicsGallery nmonicsGallery;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final NoRippleAudioButton speaker;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RCRelativeLayout dialogCard;

  @NonNull
  public final YSTextview messageText;

  /**
   * After the component, root and observable field count, the views come in field order.
   * frameContainer and buttonFrame are both FrameLayout, and titleText and messageText are both
   * YSTextview, so mixing up either pair would still compile.
   */
  public KoNmonicsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, KoNmonicsGallery nmonicsGallery, ConstraintLayout mainContainer,
      FrameLayout buttonFrame, YSTextview titleText, NoRippleAudioButton speaker,
      LinearLayout actionLayout, RCRelativeLayout dialogCard, YSTextview messageText) {
    // Has to precede the field assignments; ViewDataBinding stores the root and prepares listeners
    // for the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.nmonicsGallery = nmonicsGallery;
    this.mainContainer = mainContainer;
    this.buttonFrame = buttonFrame;
    this.titleText = titleText;
    this.speaker = speaker;
    this.actionLayout = actionLayout;
    this.dialogCard = dialogCard;
    this.messageText = messageText;
  }

  @NonNull
  public static KoNmonicsDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoNmonicsDialogBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInGroup(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KoNmonicsDialogBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KoNmonicsDialogBinding>inflateInternal(inflater, R.layout.layout_ko_nomonics_dialog, parent, attachToParent, component);
  }

  /**
   * No parent and no attach: the root receives no container layout params and must be added by the
   * caller, for example as a dialog's content view.
   */
  @NonNull
  @Deprecated
  public static KoNmonicsDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<KoNmonicsDialogBinding>inflateInternal(inflater, R.layout.layout_ko_nomonics_dialog, null, false, component);
  }

  public static KoNmonicsDialogBinding bindView(@NonNull View view) {
    return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoNmonicsDialogBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete class, which is why this cast succeeds for a view
    // inflated from this layout.
    return (KoNmonicsDialogBinding)bind(component, view, R.layout.layout_ko_nomonics_dialog);
  }
}
