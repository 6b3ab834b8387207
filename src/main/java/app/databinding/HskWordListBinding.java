/*
 * Exposes the eighteen views of the activity_hsk_word_list layout as final public fields, so
 * callers reach the list, its header, its buttons and its empty-state views without looking them
 * up by id. Construction takes every view by position. The static inflate overloads create the
 * view tree from that layout, and bind wraps an existing one. Each overload without a component
 * argument fills in the library default before delegating, so all creation paths end in the same
 * two base calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class HskWordListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomBtnContainer;

  @NonNull
  public final LessonButton button;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final NotificationLayout noWordsLayout;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RCRelativeLayout sortBtn;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ImageButton topicSelect;

  @NonNull
  public final TextView subtitleText;

  /**
   * Eighteen views come in a fixed order. titleText, countText, hintText and subtitleText are all
   * TextView; cancelBtn, editBtn and selectAllBtn are all LinearLayout; emptyLayout and
   * listContainer are both RelativeLayout. Only their position keeps them apart.
   */
  public HskWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBtnContainer, LessonButton button, LinearLayout cancelBtn,
      RelativeLayout emptyLayout, LinearLayout editBtn, ImageView iconImage,
      TextView titleText, HeaderBar header, NotificationLayout noWordsLayout,
      YSProgressBar progressBar, RecyclerView wordList, LinearLayout selectAllBtn,
      TextView countText, RCRelativeLayout sortBtn, TextView hintText, RelativeLayout listContainer,
      ImageButton topicSelect, TextView subtitleText) {
    // _localFieldCount is passed through unchanged; this class adds no observed fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtnContainer = bottomBtnContainer;
    this.button = button;
    this.cancelBtn = cancelBtn;
    this.emptyLayout = emptyLayout;
    this.editBtn = editBtn;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.header = header;
    this.noWordsLayout = noWordsLayout;
    this.progressBar = progressBar;
    this.wordList = wordList;
    this.selectAllBtn = selectAllBtn;
    this.countText = countText;
    this.sortBtn = sortBtn;
    this.hintText = hintText;
    this.listContainer = listContainer;
    this.topicSelect = topicSelect;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static HskWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HskWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater, attachToRoot has effect only with a non-null root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HskWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both creation paths use activity_hsk_word_list, so changing the layout id here means
    // changing it in bind too.
    return ViewDataBinding.<HskWordListBinding>inflateInternal(inflater, R.layout.activity_hsk_word_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HskWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // bottomBtnContainer.
    return ViewDataBinding.<HskWordListBinding>inflateInternal(inflater, R.layout.activity_hsk_word_list, null, false, component);
  }

  public static HskWordListBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one; the view should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HskWordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base lookup returns this binding type for that layout.
    return (HskWordListBinding)bind(component, view, R.layout.activity_hsk_word_list);
  }
}
