/*
 * Gives typed access to the views of the layout_book_card layout: a cover image, title and
 * subtitle text, a progress bar, price and original price text, a badge image and their
 * containers. It declares no bindable variables, so it only carries view references and factories.
 * Inflate routes end in ViewDataBinding.inflateInternal and bind routes end in
 * ViewDataBinding.bind, both with R.layout.layout_book_card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class LayoutBookCardBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper that positions other views from the edge of the views
   * it references and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final RCRelativeLayout firstRoundLayout;

  @NonNull
  public final RCRelativeLayout highlightBg;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Fields are filled strictly by argument position, and several types repeat. titleText,
   * subtitleText, priceText and originalPriceText are all TextView, and there are two
   * RCRelativeLayout and two ConstraintLayout arguments. Passing priceText and originalPriceText
   * in swapped order therefore compiles, yet makes priceText refer to the original-price view and
   * the reverse.
   */
  public LayoutBookCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cardView, RCImageView coverImage, RCRelativeLayout firstRoundLayout,
      RCRelativeLayout highlightBg, TextView titleText, View divider,
      ConstraintLayout firstConstraintLayout, TextView subtitleText,
      ConstraintLayout secondConstraintLayout, ProgressBar progressBar, LinearLayout linearLayout,
      TextView priceText, TextView originalPriceText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.firstRoundLayout = firstRoundLayout;
    this.highlightBg = highlightBg;
    this.titleText = titleText;
    this.divider = divider;
    this.firstConstraintLayout = firstConstraintLayout;
    this.subtitleText = subtitleText;
    this.secondConstraintLayout = secondConstraintLayout;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.badgeImage = badgeImage;
  }

  @NonNull
  public static LayoutBookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives the card layout params from that parent; attachToRoot true also adds the
   * card there, while a null root returns it detached.
   */
  @NonNull
  public static LayoutBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookCardBinding>inflateInternal(inflater, R.layout.layout_book_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBookCardBinding>inflateInternal(inflater, R.layout.layout_book_card, null, false, component);
  }

  /**
   * Use on a view tree that was inflated from layout_book_card.
   */
  public static LayoutBookCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBookCardBinding)bind(component, view, R.layout.layout_book_card);
  }
}
