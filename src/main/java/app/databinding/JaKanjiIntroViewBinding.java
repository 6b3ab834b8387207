/*
 * Wraps the ja_kanji_intro_view layout as eight final view fields, including two scroll
 * containers. There are no bindable variables, so the class only provides inflate and bind
 * factories. The shorter overloads add DataBindingUtil's default component and delegate to the
 * forms that take a component. Those forms pass the layout id to ViewDataBinding, which either
 * inflates a new tree or binds an existing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.jaKanji.HiragaraAndRomajiView;
import com.dorsara.cn.widget.jaKanji.KanjiDisplayView;
import com.dorsara.cn.widget.jaKanji.KanjiDisplayViewWithPlayBar;

public abstract class JaKanjiIntroViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final KanjiDisplayView kanjiDisplayView;

  @NonNull
  public final HiragaraAndRomajiView hiraganaRomajiView;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KanjiDisplayViewWithPlayBar kanjiDisplayWithPlayBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Positional order matters. kanjiDisplayView and kanjiDisplayWithPlayBar are different types,
   * but scrollView and horizontalScrollView must go in this order.
   */
  public JaKanjiIntroViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, KanjiDisplayView kanjiDisplayView,
      HiragaraAndRomajiView hiraganaRomajiView, YSTextview ysTextView, LinearLayout linearLayout,
      KanjiDisplayViewWithPlayBar kanjiDisplayWithPlayBar, NestedScrollView scrollView,
      HorizontalScrollView horizontalScrollView) {
    // The component, root and field count reach ViewDataBinding first. After that, the eight final
    // view fields are each set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.kanjiDisplayView = kanjiDisplayView;
    this.hiraganaRomajiView = hiraganaRomajiView;
    this.ysTextView = ysTextView;
    this.linearLayout = linearLayout;
    this.kanjiDisplayWithPlayBar = kanjiDisplayWithPlayBar;
    this.scrollView = scrollView;
    this.horizontalScrollView = horizontalScrollView;
  }

  @NonNull
  public static JaKanjiIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This follows the component overload, so the resulting tree has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaKanjiIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps root and attachToRoot as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JaKanjiIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and true, the tree is added to root and the binding is returned.
    return ViewDataBinding.<JaKanjiIntroViewBinding>inflateInternal(inflater, R.layout.ja_kanji_intro_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaKanjiIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached result means the caller is responsible for attaching the root view.
    return ViewDataBinding.<JaKanjiIntroViewBinding>inflateInternal(inflater, R.layout.ja_kanji_intro_view, null, false, component);
  }

  public static JaKanjiIntroViewBinding bind(@NonNull View view) {
    // This forwards with DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaKanjiIntroViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names ja_kanji_intro_view, and the cast relies on the view having been
    // inflated from it.
    return (JaKanjiIntroViewBinding)bind(component, view, R.layout.ja_kanji_intro_view);
  }
}
