/*
 * Typed holder for five views of R.layout.activity_kp_grammar_list_2: a header bar, a
 * LinearLayout, a progress bar, a RecyclerView and a ViewPager. Static factories inflate that
 * layout or bind a view already inflated from it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal and each bind overload reaches ViewDataBinding.bind with that
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class KpGrammarListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final LinearLayout masteryBtn;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager pager;

  /**
   * Stores the five views once. The fields are final and marked non-null, so the caller must have
   * resolved every view before this call.
   */
  public KpGrammarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, LinearLayout masteryBtn, YSProgressBar progress,
      RecyclerView recyclerView, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.masteryBtn = masteryBtn;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  /**
   * No parent and no attachment; the default component goes to the deprecated two-argument
   * overload.
   */
  @NonNull
  public static KpGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides the layout params; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static KpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only the deprecated overloads and bind name the layout, so a change to the layout id touches
   * just those calls.
   */
  @NonNull
  @Deprecated
  public static KpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpGrammarListBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_list_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpGrammarListBinding>inflateInternal(inflater, R.layout.activity_kp_grammar_list_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from the same layout; the cast depends on that.
   */
  public static KpGrammarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpGrammarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (KpGrammarListBinding)bind(component, view, R.layout.activity_kp_grammar_list_2);
  }
}
