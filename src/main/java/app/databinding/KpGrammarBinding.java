/*
 * Holds typed references to the eighteen views of the activity_kp_grammar_2 layout, from header
 * and scroll containers to the grammar explanation, mastery label and flow layout. Every inflate
 * overload reaches inflateInternal with that layout id, and each bindView overload reaches bind
 * with it. The object returned is therefore a concrete subclass selected for that layout id.
 * Fields are final, assigned once in the constructor in parameter order, and read directly by
 * callers; no variables or observable fields are declared here.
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
import com.dorsara.cn.util.ui.GrammarExpainationView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpGrammarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton collect;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final NestedScrollView contentScrollLayout;

  @NonNull
  public final GradientLayout cover;

  @NonNull
  public final GrammarExpainationView grammarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview topicTitle;

  @NonNull
  public final PowerFlowLayout flowLayout;

  /**
   * Argument order is the only thing tying each view to its field. contentLayout, listLayout,
   * infoLayout, sentenceLayout and noteLayout are all LinearLayout, and titleText and topicTitle
   * are both YSTextview. Swapping two of them would still compile but put views in the wrong
   * fields.
   */
  public KpGrammarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton collect, RelativeLayout topLayout, LinearLayout listLayout,
      NestedScrollView contentScrollLayout, GradientLayout cover,
      GrammarExpainationView grammarView, LinearLayout contentLayout, HeaderBar headerBar,
      LinearLayout infoLayout, RelativeLayout tipLayout, MasteryLabel masteryLabel,
      YSProgressBar progressBar, LinearLayout sentenceLayout, LinearLayout noteLayout, View divider,
      YSTextview titleText, YSTextview topicTitle, PowerFlowLayout flowLayout) {
    // _localFieldCount sizes the base's tracking of observable fields; the rest of the constructor
    // only copies references.
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.topLayout = topLayout;
    this.listLayout = listLayout;
    this.contentScrollLayout = contentScrollLayout;
    this.cover = cover;
    this.grammarView = grammarView;
    this.contentLayout = contentLayout;
    this.headerBar = headerBar;
    this.infoLayout = infoLayout;
    this.tipLayout = tipLayout;
    this.masteryLabel = masteryLabel;
    this.progressBar = progressBar;
    this.sentenceLayout = sentenceLayout;
    this.noteLayout = noteLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.topicTitle = topicTitle;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static KpGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, a null parent and attachToRoot false, so the root comes
    // back unattached. Use the three-argument overload to supply a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly. The others pass
    // DataBindingUtil.getDefaultComponent(), which is null unless one was set with
    // setDefaultComponent.
    return ViewDataBinding.<KpGrammarBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpGrammarBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_2, null, false, component);
  }

  public static KpGrammarBinding bindView(@NonNull View view) {
    // Performs the same lookup with the default component; view must be the layout's root.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpGrammarBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind selects the binding class from the layout id, so the cast holds only for a view
    // inflated from activity_kp_grammar_2.
    return (KpGrammarBinding)bind(component, view, R.layout.activity_kp_grammar_2);
  }
}
