/*
 * Holds typed references to the five views of layout_fragment_hsk_word_page and has no binding
 * variables. An instance comes from inflate, which builds that layout, or from bind on a root that
 * was already inflated. Each inflate overload funnels into the four- or two-argument form, and
 * both name the layout id, so a layout change must be made in both. Because it has no variables,
 * the binding adds nothing beyond fixed view lookups made once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKReadingWordCard;
import com.dorsara.cn.ui.story.NotificationLayout;
import com.dorsara.cn.widget.LessonDownloadProgressView;

public abstract class FragmentHskWordPageBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingWordCard cardView;

  @NonNull
  public final NotificationLayout notificationLayout;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final LessonDownloadProgressView progressView;

  public FragmentHskWordPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonDownloadProgressView progressView, NotificationLayout notificationLayout,
      CardView coverCard, TextView coverText, HSKReadingWordCard cardView) {
    // Parameters arrive in a fixed order, progressView first and cardView last, which differs from
    // the order the fields are declared in. Callers must follow the parameter order, not the field
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.notificationLayout = notificationLayout;
    this.coverCard = coverCard;
    this.coverText = coverText;
    this.cardView = cardView;
  }

  /**
   * Supplies the default component and delegates to the two-argument overload, which passes a null
   * parent and attachToRoot false.
   */
  @NonNull
  public static FragmentHskWordPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHskWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot true would leave nothing to attach to. The usual call from a
    // fragment passes its container with false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHskWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHskWordPageBinding>inflateInternal(inflater, R.layout.layout_fragment_hsk_word_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHskWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHskWordPageBinding>inflateInternal(inflater, R.layout.layout_fragment_hsk_word_page, null, false, component);
  }

  public static FragmentHskWordPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHskWordPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_fragment_hsk_word_page inflation for the cast to hold.
    return (FragmentHskWordPageBinding)bind(component, view, R.layout.layout_fragment_hsk_word_page);
  }
}
