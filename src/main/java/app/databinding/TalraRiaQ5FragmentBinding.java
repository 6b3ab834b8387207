/*
 * Binds the fragment_ja_kana_q5_fragment layout, exposing seven views and two bindable variables,
 * a ChoiceViewModel named questionVM and a KanaOptionAdapter2. The views include an audio button,
 * a SemiSquareButton, a lesson button, a Guideline, a main relative layout, a recycler view and a
 * nested scroll view. The views are final and set only in the constructor. The variables are null
 * until setQuestionVM and setAdapter, both abstract here and implemented by a concrete subclass,
 * and the getters read them back. Every inflate and bind path passes this layout id to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privador.viewmodel.ChoiceViewModel;
import app.lesson.adapter3.KanaOptionAdapter2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class TalraRiaQ5FragmentBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final LessonButton lessonButton;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set it through setQuestionVM. Assigning the public field directly skips whatever the concrete
   * setter does.
   */
  @Bindable
  public ChoiceViewModel questionVM;

  /**
   * Like questionVM, change it through setAdapter. It stays null until then.
   */
  @Bindable
  public KanaOptionAdapter2 adapter;

  public TalraRiaQ5FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, SemiSquareButton semiSquareButton, LessonButton lessonButton,
      Guideline guide, RelativeLayout main, RecyclerView recyclerView,
      NestedScrollView scrollView) {
    // _localFieldCount sizes ViewDataBinding's observer slots. The seven views follow in the order
    // the parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.semiSquareButton = semiSquareButton;
    this.lessonButton = lessonButton;
    this.guide = guide;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * The setter name keeps the field's capitalisation, questionVM, not qvm as in sibling bindings.
   * Null is allowed.
   */
  public abstract void setQuestionVM(@Nullable ChoiceViewModel questionVM);

  @Nullable
  public ChoiceViewModel getQuestionVM() {
    return questionVM;
  }

  /**
   * The adapter is not assigned to recyclerView in this code; any link depends on the layout and
   * the concrete setter.
   */
  public abstract void setAdapter(@Nullable KanaOptionAdapter2 adapter);

  @Nullable
  public KanaOptionAdapter2 getAdapter() {
    // Returns the stored adapter, which is null before the first setAdapter.
    return adapter;
  }

  @NonNull
  public static TalraRiaQ5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated tree is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<TalraRiaQ5FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q5_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TalraRiaQ5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalraRiaQ5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no container layout parameters.
    return ViewDataBinding.<TalraRiaQ5FragmentBinding>inflateInternal(inflater, R.layout.fragment_ja_kana_q5_fragment, null, false, component);
  }

  public static TalraRiaQ5FragmentBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalraRiaQ5FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by fragment_ja_kana_q5_fragment, so view should be that layout's root
    // for the cast to hold.
    return (TalraRiaQ5FragmentBinding)bind(component, view, R.layout.fragment_ja_kana_q5_fragment);
  }
}
