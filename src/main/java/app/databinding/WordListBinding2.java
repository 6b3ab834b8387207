/*
 * Holds references to the views of the word list layout, including a header bar, a progress bar, a
 * RecyclerView and a ViewPager, and offers static factories for R.layout.activity_kp_word_list_2.
 * The constructor forwards the component, root and local field count to ViewDataBinding, then
 * stores the five view arguments. Inflate overloads without a component add DataBindingUtil's
 * default one, and both component overloads end in inflateInternal; bind resolves a view that
 * already exists through ViewDataBinding.bind and casts it.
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

public abstract class WordListBinding2 extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final YSProgressBar progress;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are assigned in parameter order, and a caller must pass them in that same order for
   * each field to reference the right view.
   */
  public WordListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, LinearLayout container, YSProgressBar progress, RecyclerView wordList,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.container = container;
    this.progress = progress;
    this.wordList = wordList;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WordListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component; the component overload does the inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added here; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and with attachToRoot true the inflated view is also
    // added to root.
    return ViewDataBinding.<WordListBinding2>inflateInternal(inflater, R.layout.activity_kp_word_list_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WordListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached until the caller attaches it.
    return ViewDataBinding.<WordListBinding2>inflateInternal(inflater, R.layout.activity_kp_word_list_2, null, false, component);
  }

  public static WordListBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordListBinding2 bind(@androidx.annotation.NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_kp_word_list_2.
    return (WordListBinding2)bind(component, view, R.layout.activity_kp_word_list_2);
  }
}
