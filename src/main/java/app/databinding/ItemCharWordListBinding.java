/*
 * Binds layout R.layout.item_char_word_list and exposes its identified views, from audio and image
 * buttons to pinyin, title and a MasteryLabel. There are no bindable variables, so the class only
 * gives direct access to the views and has no setters or getters. Instances come from the static
 * inflate methods or from bind on an already inflated root, and each passes item_char_word_list to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCImageView;

public abstract class ItemCharWordListBinding extends ViewDataBinding {
  @NonNull
  public final AudioButton speaker;

  @NonNull
  public final ImageButton collect;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RCImageView rcImage;

  @NonNull
  public final ImageView hanziTag;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final MotherLocaleTextView localeText;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and ordered differently from the fields. Several share a type, such
   * as the two ImageButton views collect and delete and the three LinearLayout views, so swapping
   * two of them compiles but binds the wrong view.
   */
  public ItemCharWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hanziTag, LinearLayout linearFirst, ImageButton collect,
      ImageButton delete, ImageView mask, LinearLayout linearSecond,
      LinearLayout linearThird, RCImageView rcImage, MasteryLabel masteryLabel, TextView labelText,
      AudioButton speaker, MotherLocaleTextView localeText, TextView pinyin,
      TextView title, CardView cardView) {
    // Hands the component, root and local field count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.speaker = speaker;
    // collect and delete are both ImageButton, so keep each tied to its own parameter.
    this.collect = collect;
    this.delete = delete;
    this.cardView = cardView;
    this.rcImage = rcImage;
    this.hanziTag = hanziTag;
    this.mask = mask;
    this.labelText = labelText;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.localeText = localeText;
    this.masteryLabel = masteryLabel;
    this.pinyin = pinyin;
    this.title = title;
  }

  @NonNull
  public static ItemCharWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With a parent and attachToRoot false, the inflated view takes
    // the parent's layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCharWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_char_word_list and returns it typed as this class through the explicit type
    // argument.
    return ViewDataBinding.<ItemCharWordListBinding>inflateInternal(inflater, R.layout.item_char_word_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCharWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params; the caller attaches it.
    return ViewDataBinding.<ItemCharWordListBinding>inflateInternal(inflater, R.layout.item_char_word_list, null, false, component);
  }

  public static ItemCharWordListBinding bind(@NonNull View view) {
    // Wraps existing views rather than inflating; view should be an item_char_word_list root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of the static ViewDataBinding.bind to this class.
    return (ItemCharWordListBinding)bind(component, view, R.layout.item_char_word_list);
  }
}
