/*
 * Gives typed, final references to five views from the layout_comic_card_view layout, with no
 * bindable variables, so callers fill those views directly. Instances come from the inflate
 * overloads or from bind, all resolved against R.layout.layout_comic_card_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutComicCardViewBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final RCImageView imageView;

  @NonNull
  public final YSTextview descriptionText;

  /**
   * titleText and descriptionText are both YSTextview, so swapping those two arguments still
   * compiles but wires each field to the other view.
   */
  public LayoutComicCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview titleText, AppCompatImageView iconView, CardView mainCard, RCImageView imageView,
      YSTextview descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.mainCard = mainCard;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static LayoutComicCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload with no parent and attachToRoot false, so the root comes back
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutComicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutComicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params; the new tree
    // is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutComicCardViewBinding>inflateInternal(inflater, R.layout.layout_comic_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutComicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutComicCardViewBinding>inflateInternal(inflater, R.layout.layout_comic_card_view, null, false, component);
  }

  public static LayoutComicCardViewBinding bind(@NonNull View view) {
    // Wraps an already inflated tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutComicCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this binding type.
    return (LayoutComicCardViewBinding)bind(component, view, R.layout.layout_comic_card_view);
  }
}
