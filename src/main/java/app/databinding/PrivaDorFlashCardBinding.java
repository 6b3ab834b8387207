/*
 * Exposes the 31 views of the activity_ko_letter_flash_card layout as non-null final fields. These
 * cover frames, constraint and linear containers, a header bar, two audio buttons, text views, a
 * card, an image and a divider. A concrete subclass matches the views and hands them to the
 * constructor, which stores them after the base class records the component, root and local field
 * count. Static inflate overloads create the layout through inflateInternal, bind overloads wrap
 * an existing root of it, and DataBindingUtil's default component is filled in wherever none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract because view lookup and rebinding live in the subclass; this class fixes only the field
 * set and the entry points.
 */
public abstract class PrivaDorFlashCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final ConstraintLayout constraintOne;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final NoRippleAudioButton audioButtonOne;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final ConstraintLayout constraintThree;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final YSTextview textOne;

  @NonNull
  public final YSTextview textTwo;

  @NonNull
  public final ConstraintLayout constraintFour;

  @NonNull
  public final YSTextview textThree;

  @NonNull
  public final NoRippleAudioButton audioButtonTwo;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameEight;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final YSTextview textFour;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textFive;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameNine;

  /**
   * The parameter list is positional, so the subclass must pass the views in exactly this order.
   * Nine FrameLayout, six YSTextview, five LinearLayout and four ConstraintLayout parameters share
   * types, so a swapped pair compiles and silently stores the wrong view.
   */
  public PrivaDorFlashCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      ConstraintLayout constraintOne, LinearLayout linearOne, ConstraintLayout constraintTwo,
      GradientLayout gradientLayout, LinearLayout linearTwo, NoRippleAudioButton audioButtonOne,
      LinearLayout linearThree, YSTextview titleText, FrameLayout frameFive,
      ConstraintLayout constraintThree, FrameLayout frameSix, FrameLayout frameSeven,
      HeaderBar headerBar, LinearLayout linearFour, YSTextview textOne, YSTextview textTwo,
      ConstraintLayout constraintFour, YSTextview textThree, NoRippleAudioButton audioButtonTwo,
      View divider, FrameLayout frameEight, LinearLayout linearFive, YSTextview textFour,
      CardView cardView, YSTextview textFive, ImageView imageView, FrameLayout frameNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.constraintOne = constraintOne;
    this.linearOne = linearOne;
    this.constraintTwo = constraintTwo;
    this.gradientLayout = gradientLayout;
    this.linearTwo = linearTwo;
    this.audioButtonOne = audioButtonOne;
    this.linearThree = linearThree;
    this.titleText = titleText;
    this.frameFive = frameFive;
    this.constraintThree = constraintThree;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.headerBar = headerBar;
    this.linearFour = linearFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.constraintFour = constraintFour;
    this.textThree = textThree;
    this.audioButtonTwo = audioButtonTwo;
    this.divider = divider;
    this.frameEight = frameEight;
    this.linearFive = linearFive;
    this.textFour = textFour;
    this.cardView = cardView;
    this.textFive = textFive;
    this.imageView = imageView;
    this.frameNine = frameNine;
  }

  @NonNull
  public static PrivaDorFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivaDorFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root receives the view; when it is false, root only supplies
    // layout parameters; with a null root it does neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with the caller's component; the type argument only fixes the return
    // type of inflateInternal.
    return ViewDataBinding.<PrivaDorFlashCardBinding>inflateInternal(inflater, R.layout.activity_ko_letter_flash_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivaDorFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivaDorFlashCardBinding>inflateInternal(inflater, R.layout.activity_ko_letter_flash_card, null, false, component);
  }

  public static PrivaDorFlashCardBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of
    // activity_ko_letter_flash_card for the cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorFlashCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivaDorFlashCardBinding)bind(component, view, R.layout.activity_ko_letter_flash_card);
  }
}
