/*
 * Gives code typed access to the views of the word-list fragment layout, so it can reach them
 * without searching the view tree. Instances come only from the static bind and inflate methods.
 * Each hands the layout id to the data-binding library and casts the returned binding to this
 * type; the library supplies the concrete subclass and calls the constructor. The overloads
 * without a component argument fetch DataBindingUtil's default component, then funnel into the
 * deprecated overloads that call the library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Binding for layout_fragment_belvolia_word_list. The fields are the views of that screen and
 * are fixed once constructed.
 */
public abstract class BelvoLiaWordListBinding extends ViewDataBinding {

  @NonNull public final ImageView backButton;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final RCRelativeLayout contentCard;

  @NonNull public final TextView countText;

  @NonNull public final RelativeLayout footerLayout;

  @NonNull public final RCRelativeLayout headerCard;

  @NonNull public final NotificationLayout notification;

  @NonNull public final YSProgressBar progressBar;

  @NonNull public final RelativeLayout root;

  @NonNull public final TextView titleText;

  @NonNull public final RecyclerView wordList;

  /**
   * Parameters are positional, and their order differs from the field order. Several pairs share a
   * type: root and footerLayout are RelativeLayout, contentCard and headerCard are
   * RCRelativeLayout, titleText and countText are TextView. Swapping any of these pairs compiles
   * but binds the wrong view.
   */
  public BelvoLiaWordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView backButton, RCRelativeLayout contentCard, LinearLayout bottomBar,
      NotificationLayout notification, YSProgressBar progressBar, RecyclerView wordList,
      RCRelativeLayout headerCard, TextView titleText, RelativeLayout footerLayout,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.backButton = backButton;
    this.contentCard = contentCard;
    this.bottomBar = bottomBar;
    this.notification = notification;
    this.progressBar = progressBar;
    this.wordList = wordList;
    this.headerCard = headerCard;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.countText = countText;
  }

  /**
   * Shorthand for the deprecated two-argument bind with the default component; the view must
   * already be inflated from this layout.
   */
  public static BelvoLiaWordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelvoLiaWordListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from layout_fragment_belvolia_word_list.
    return (BelvoLiaWordListBinding)bind(bindingComponent, view, R.layout.layout_fragment_belvolia_word_list);
  }

  /**
   * Forwards to the two-argument overload, which inflates with no parent. The root's layout_width
   * and layout_height attributes are therefore not resolved against any container.
   */
  @NonNull
  public static BelvoLiaWordListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the inflated root is added to container. With false, container only
   * supplies layout params for the root.
   */
  @NonNull
  public static BelvoLiaWordListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BelvoLiaWordListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, boolean attachToParent, @Nullable final Object component) {
    return (BelvoLiaWordListBinding)inflateInternal(inflater, R.layout.layout_fragment_belvolia_word_list, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BelvoLiaWordListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (BelvoLiaWordListBinding)inflateInternal(inflater, R.layout.layout_fragment_belvolia_word_list, null, false, component);
  }

}
