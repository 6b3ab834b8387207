/*
 * Declares the six views of layout_reading_card_view, with no bindable variable, for a subclass to
 * construct. The static inflate overloads create that layout, and the bind overloads wrap a view
 * already inflated from it. Each goes through ViewDataBinding with the layout id and casts to this
 * type. When the caller gives no component, DataBindingUtil's default component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class ReadingCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RCImageView readingCover;

  @NonNull
  public final FrameLayout testLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YSTextview titleText;

  /**
   * The parameter order differs from the field order: titleText comes before testLayout and
   * icon. Callers must pass views in this order.
   */
  public ReadingCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView lockIcon, CardView cardView, RCImageView readingCover,
      YSTextview titleText, FrameLayout testLayout, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockIcon = lockIcon;
    this.cardView = cardView;
    this.readingCover = readingCover;
    // Each field is set from the parameter of the same name, so the differing field and parameter
    // orders cause no mix-up here.
    this.titleText = titleText;
    this.testLayout = testLayout;
    this.icon = icon;
  }

  @NonNull
  public static ReadingCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadingCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the card comes back unattached and the caller
    // adds it.
    return (ReadingCardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reading_card_view, null, false, component);
  }

  @NonNull
  public static ReadingCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadingCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, its layout params shape the new root, and attachToRoot true also adds the
    // card to root.
    return (ReadingCardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_reading_card_view, root, attachToRoot, component);
  }

  public static ReadingCardBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingCardBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Differs from the one-argument form only in taking the component explicitly instead of the
    // default one.
    return (ReadingCardBinding2)bind(component, view, R.layout.layout_reading_card_view);
  }
}
