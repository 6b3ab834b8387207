/*
 * Collects the ten views of layout_hsk_reading_vertical_card as final fields, among them an
 * HSKProgressIcon with its TextView, a StateLabelText, a new-release ImageView, and a removeLayout
 * with a removeMask view. No bindable variable is declared, so the caller pushes all state into
 * these views. An instance comes from an inflate overload, which builds the tree from the layout,
 * or from bind on a tree that is already inflated. Each overload without a component argument
 * fills in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKProgressIcon;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.StateLabelText;

public abstract class HskReadingVerticalCardBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView chapterLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StateLabelText labelCard;

  @NonNull
  public final ImageView newReleaseTag;

  @NonNull
  public final HSKProgressIcon progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RCRelativeLayout removeLayout;

  /**
   * removeMask is typed as a plain View, so a view of any subclass is accepted in that slot, and
   * only its position in the constructor decides what it binds to.
   */
  @NonNull
  public final View removeMask;

  /**
   * Same type as chapterLabel. The two are told apart only by their parameter position.
   */
  @NonNull
  public final RCImageView thumb;

  @NonNull
  public final TextView title;

  /**
   * chapterLabel and thumb are both RCImageView, and progressText and title are both TextView.
   * The order here must be kept, because a swap compiles and binds the wrong view.
   */
  public HskReadingVerticalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView chapterLabel, ConstraintLayout container, StateLabelText labelCard,
      ImageView newReleaseTag, HSKProgressIcon progressIcon, TextView progressText,
      RCRelativeLayout removeLayout, View removeMask, RCImageView thumb,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterLabel = chapterLabel;
    this.container = container;
    this.labelCard = labelCard;
    this.newReleaseTag = newReleaseTag;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.removeLayout = removeLayout;
    this.removeMask = removeMask;
    this.thumb = thumb;
    this.title = title;
  }

  @NonNull
  public static HskReadingVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskReadingVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the card takes root's layout params but is left
    // for the caller, such as a RecyclerView, to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HskReadingVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HskReadingVerticalCardBinding>inflateInternal(inflater, R.layout.layout_hsk_reading_vertical_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HskReadingVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout_width and layout_height on the layout's root element are not turned
    // into layout params, so the caller supplies them when adding the card.
    return ViewDataBinding.<HskReadingVerticalCardBinding>inflateInternal(inflater, R.layout.layout_hsk_reading_vertical_card, null, false, component);
  }

  public static HskReadingVerticalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskReadingVerticalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this only on a view inflated from layout_hsk_reading_vertical_card, because the cast
    // assumes the result is this class.
    return (HskReadingVerticalCardBinding)bind(component, view, R.layout.layout_hsk_reading_vertical_card);
  }
}
