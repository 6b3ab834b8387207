/*
 * Binds the finish-item layout for a letter: an audio button, kana image, character view and grid,
 * and several text views inside two ConstraintLayouts. Alongside the views, it carries a Letter
 * data variable. setLetter is abstract, so storing the value falls to the data-binding library's
 * concrete subclass, while getLetter only reads mLetter. Instances come from bind or inflate,
 * which pass the fixed layout id to the library and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.kana.model.Letter;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for layout_privador_finish_item. Besides the views, it carries one bindable Letter
 * variable.
 */
public abstract class PrivadorFinishItemBinding extends ViewDataBinding {

  /**
   * Fields are assigned by name in the constructor, so their declaration order here does not need
   * to match the parameter order.
   */
  @NonNull public final AudioButton audioButton;

  @NonNull public final ImageView kanaImage;

  @NonNull public final ConstraintLayout mainChar;

  @NonNull public final CharacterView characterView;

  @NonNull public final View divider;

  @NonNull public final CharacterGrid characterGrid;

  @NonNull public final YSTextview hanziText;

  @NonNull public final YSTextview kanaFormula;

  @NonNull public final YSTextview titleText;

  @NonNull public final YSTextview charHomophone;

  @NonNull public final YSTextview subtitleText;

  @NonNull public final ConstraintLayout main;

  @Bindable public Letter mLetter;

  /**
   * Arguments are positional and six are YSTextview, with main/mainChar also sharing a
   * type. A swap in the call compiles and binds the wrong views.
   */
  public PrivadorFinishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioButton audioButton, YSTextview charHomophone, YSTextview hanziText,
      CharacterView characterView, View divider, CharacterGrid characterGrid,
      YSTextview kanaFormula, ImageView kanaImage, YSTextview titleText, YSTextview subtitleText,
      ConstraintLayout main, ConstraintLayout mainChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.charHomophone = charHomophone;
    this.hanziText = hanziText;
    this.characterView = characterView;
    this.divider = divider;
    this.characterGrid = characterGrid;
    this.kanaFormula = kanaFormula;
    this.kanaImage = kanaImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.main = main;
    this.mainChar = mainChar;
  }

  public abstract void setLetter(@Nullable Letter letter);

  @Nullable
  public Letter getLetter() {
    return mLetter;
  }

  public static PrivadorFinishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivadorFinishItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_privador_finish_item.
    return (PrivadorFinishItemBinding)bind(bindingComponent, view, R.layout.layout_privador_finish_item);
  }

  @NonNull
  public static PrivadorFinishItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivadorFinishItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    // With attachToParent true, the root is added to container; with false, it stays detached and
    // takes only layout params from container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivadorFinishItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (PrivadorFinishItemBinding)inflateInternal(inflater, R.layout.layout_privador_finish_item, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PrivadorFinishItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the four-argument overload with a null container and attachToParent false.
    return (PrivadorFinishItemBinding)inflateInternal(inflater, R.layout.layout_privador_finish_item, null, false, component);
  }

}
