/*
 * Binds layout_talraria_finish_item and carries one Kana value whose setter is left abstract. The
 * factory methods follow the same path as the other bindings: inflate variants end in
 * ViewDataBinding.inflateInternal, bind variants end in ViewDataBinding.bind, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The Kana value is read through
 * getKana, which returns the mKana field, and written through setKana. Any update driven by the
 * value therefore depends on calling setKana after inflation or binding.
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

import app.kana.lesson.Kana;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for layout_talraria_finish_item. Besides its views it carries one bindable Kana variable.
 */
public abstract class TalrariaFinishItemBinding extends ViewDataBinding {
  /**
   * Starts as null until something sets it. Assigning this public field directly skips setKana, so
   * whatever setKana does beyond storing the value does not run.
   */
  @Bindable
  public Kana mKana;

  @NonNull
  public final AudioButton audioButton;

  @NonNull
  public final YSTextview charHomophone;

  @NonNull
  public final YSTextview hanziView;

  @NonNull
  public final CharacterView characterView;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final YSTextview kanaFormula;

  @NonNull
  public final ImageView kanaImage;

  @NonNull
  public final YSTextview exampleView;

  @NonNull
  public final YSTextview noteView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mainChar;

  public TalrariaFinishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioButton audioButton, YSTextview charHomophone, YSTextview hanziView,
      CharacterView characterView, View divider, CharacterGrid characterGrid,
      YSTextview kanaFormula, ImageView kanaImage, YSTextview exampleView, YSTextview noteView,
      ConstraintLayout main, ConstraintLayout mainChar) {
    // Stores the twelve views after the superclass call; mKana is not a constructor argument and
    // stays null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.charHomophone = charHomophone;
    this.hanziView = hanziView;
    this.characterView = characterView;
    this.divider = divider;
    this.characterGrid = characterGrid;
    this.kanaFormula = kanaFormula;
    this.kanaImage = kanaImage;
    this.exampleView = exampleView;
    this.noteView = noteView;
    this.main = main;
    this.mainChar = mainChar;
  }

  /**
   * Left to a subclass and declared to accept null. getKana reflects the new value only if the
   * implementation writes it to mKana.
   */
  public abstract void setKana(@Nullable Kana kana);

  @Nullable
  public Kana getKana() {
    // Returns the field as is, so it yields null before any value is set.
    return mKana;
  }

  @NonNull
  public static TalrariaFinishItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalrariaFinishItemBinding inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalrariaFinishItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TalrariaFinishItemBinding>inflateInternal(inflater, R.layout.layout_talraria_finish_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TalrariaFinishItemBinding inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TalrariaFinishItemBinding>inflateInternal(inflater, R.layout.layout_talraria_finish_item, root, attachToRoot, component);
  }

  public static TalrariaFinishItemBinding bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalrariaFinishItemBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view does not set mKana, so call setKana afterwards if the views depend
    // on it.
    return (TalrariaFinishItemBinding)bind(component, view, R.layout.layout_talraria_finish_item);
  }
}
