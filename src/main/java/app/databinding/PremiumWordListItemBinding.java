/*
 * Provides typed access to the eight views of R.layout.item_premium_word_list, among them an
 * AudioButton, a MasteryLabel, a WordLayout and an edit ImageButton. There are no bindable
 * variables, so list code fills each row through these fields. A list adapter can either inflate
 * the row through inflateLayoutWithParent or wrap an already inflated row with bindView. In both
 * cases the work ends in ViewDataBinding calls that use this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class PremiumWordListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageButton kpEditIcon;

  /**
   * The field name kpSpeakeIcon comes from the view id. Renaming it means changing every caller
   * that uses this field.
   */
  @NonNull
  public final AudioButton kpSpeakeIcon;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final WordLayout wordLayout;

  @NonNull
  public final YSTextview ysTextView;

  /**
   * rootLayout comes first and ysTextView last. title is a plain TextView and ysTextView is a
   * YSTextview, so swapping those two arguments only compiles if YSTextview extends TextView.
   * Every other view type appears once.
   */
  public PremiumWordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout listContainer, ImageButton kpEditIcon,
      AudioButton kpSpeakeIcon, MasteryLabel masteryLabel, TextView title,
      WordLayout wordLayout, YSTextview ysTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listContainer = listContainer;
    this.kpEditIcon = kpEditIcon;
    this.kpSpeakeIcon = kpSpeakeIcon;
    this.masteryLabel = masteryLabel;
    this.title = title;
    this.wordLayout = wordLayout;
    this.ysTextView = ysTextView;
  }

  /**
   * This delegates with no parent, so the row's XML layout params are not resolved against a list.
   * In a RecyclerView, inflateLayoutWithParent(inflater, parent, false) is the usual choice.
   */
  @NonNull
  public static PremiumWordListItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With the RecyclerView as parent and attachToParent false, the row gets its layout params, and
   * the RecyclerView attaches the row itself.
   */
  @NonNull
  public static PremiumWordListItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumWordListItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so every inflate route returns a binding for item_premium_word_list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_word_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PremiumWordListItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_word_list, null, false, component);
  }

  /**
   * This wraps a row view that already exists, such as an itemView, instead of inflating again.
   */
  public static PremiumWordListItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumWordListItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_premium_word_list, the id passed to
    // bind.
    return (PremiumWordListItemBinding)bind(component, view, R.layout.item_premium_word_list);
  }
}
