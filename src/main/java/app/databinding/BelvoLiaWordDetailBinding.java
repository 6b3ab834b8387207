/*
 * Holds typed references to the views of the activity_char_lesson_word_detail layout and provides
 * the ways to obtain such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated siblings. The class is abstract: a
 * concrete subclass hands the already located views to the constructor, which keeps them in final
 * fields that callers read directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.MutipleWordComponentExpandView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

/**
 * Declares no bindable variables or setters, so callers only use the view fields below and nothing
 * in this class pushes data into the views.
 */
public abstract class BelvoLiaWordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton collect;

  @NonNull
  public final MutipleWordComponentExpandView wordComponent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final YSTextview meaningText;

  @NonNull
  public final MotherLocaleTextView localeText;

  @NonNull
  public final AudioButton wordAudio;

  @NonNull
  public final PowerFlowLayout exampleFlow;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final ImageButton playButton;

  /**
   * Views arrive already located in the inflated hierarchy; this only forwards the component, root
   * and local field count to ViewDataBinding and stores each view, so a subclass must pass them in
   * exactly this parameter order or fields receive the wrong widget.
   */
  public BelvoLiaWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collect, MutipleWordComponentExpandView wordComponent,
      LinearLayout contentLayout, LinearLayout bottomLayout, NestedScrollView scrollView,
      GradientLayout gradientLayout, HeaderBar headerBar, YSTextview titleText,
      LinearLayout detailLayout, RelativeLayout bottomBar, MasteryLabel masteryLabel,
      YSProgressBar progressBar, View divider, PowerFlowLayout flowLayout, LinearLayout tagLayout,
      YSTextview meaningText, MotherLocaleTextView localeText, AudioButton wordAudio,
      PowerFlowLayout exampleFlow, YSTextview hintText, ImageButton playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.wordComponent = wordComponent;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.gradientLayout = gradientLayout;
    this.headerBar = headerBar;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.bottomBar = bottomBar;
    this.masteryLabel = masteryLabel;
    this.progressBar = progressBar;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.tagLayout = tagLayout;
    this.meaningText = meaningText;
    this.localeText = localeText;
    this.wordAudio = wordAudio;
    this.exampleFlow = exampleFlow;
    this.hintText = hintText;
    this.playButton = playButton;
  }

  @NonNull
  public static BelvoLiaWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: the default component is filled in and the next overload
    // supplies a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BelvoLiaWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view comes back unattached and its own
    // layout params are not resolved against any parent, so the caller must add binding.getRoot()
    // to a container itself.
    return ViewDataBinding.<BelvoLiaWordDetailBinding>inflateInternal(inflater, R.layout.activity_char_lesson_word_detail, null, false, component);
  }

  @NonNull
  public static BelvoLiaWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but lets the caller pick a parent, while still using the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BelvoLiaWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new root is added to root; with
    // false, root only supplies layout params.
    return ViewDataBinding.<BelvoLiaWordDetailBinding>inflateInternal(inflater, R.layout.activity_char_lesson_word_detail, root, attachToRoot, component);
  }

  public static BelvoLiaWordDetailBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy built from activity_char_lesson_word_detail,
    // otherwise the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelvoLiaWordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_char_lesson_word_detail.
    return (BelvoLiaWordDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_char_lesson_word_detail);
  }
}
