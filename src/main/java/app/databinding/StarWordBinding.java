/*
 * Holds typed references to the thirteen views of the activity_star_word layout, including a
 * header, a word list, a review button, two progress bars and noWordsLayout. Each inflate overload
 * ends in inflateInternal with that layout id, and each bindView overload ends in bind with it.
 * The object returned is therefore a concrete subclass chosen for that layout. Fields are final,
 * set once by the constructor and read directly; nothing here binds variables or watches
 * observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class StarWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RCRelativeLayout cardLayout;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final NotificationLayout noWordsLayout;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LessonButton reviewBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final RCRelativeLayout footerLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final YSProgressBar transProgressBar;

  /**
   * Argument order is what ties views to fields. progressBar and transProgressBar are both
   * YSProgressBar, and cardLayout and footerLayout are both RCRelativeLayout. Swapping either pair
   * would compile but bind the wrong view.
   */
  public StarWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RCRelativeLayout cardLayout, HeaderBar header,
      NotificationLayout noWordsLayout, YSProgressBar progressBar, LessonButton reviewBtn,
      RecyclerView recyclerView, DorsaRaCardView cardView, RCRelativeLayout footerLayout,
      YSTextview titleText, RelativeLayout rootLayout, TextView countText,
      YSProgressBar transProgressBar) {
    // _localFieldCount sizes the base's observable-field tracking. After that call, the body only
    // copies each argument into its same-named field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardLayout = cardLayout;
    this.header = header;
    this.noWordsLayout = noWordsLayout;
    this.progressBar = progressBar;
    this.reviewBtn = reviewBtn;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.countText = countText;
    this.transProgressBar = transProgressBar;
  }

  @NonNull
  public static StarWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, a null parent and attachToRoot false. The root returns
    // unattached, and the root element's layout_ attributes are dropped because there is no parent
    // to build params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, the root element's layout params come from root; attachToRoot true
    // also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as given; the non-deprecated overloads supply
    // DataBindingUtil.getDefaultComponent() instead.
    return ViewDataBinding.<StarWordBinding>inflateInternal(inflater, R.layout.activity_star_word, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StarWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StarWordBinding>inflateInternal(inflater, R.layout.activity_star_word, null, false, component);
  }

  public static StarWordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarWordBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the class from the layout id, so the cast succeeds only for the root of a view
    // inflated from activity_star_word.
    return (StarWordBinding)bind(component, view, R.layout.activity_star_word);
  }
}
