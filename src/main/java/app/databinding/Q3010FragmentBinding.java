/*
 * Binds the fragment_q3010 layout, holding eleven views and one bindable ButtonStateViewModel.
 * Among the views are an answer container, a character view and a character grid, a recycler view
 * named rv, and two text views, meaning and captionView. The view fields are final and set once in
 * the constructor. vm is null until setVm is called, and its body lives in a concrete subclass,
 * while getVm returns the field as stored. Both inflate paths and both bind paths pass
 * fragment_q3010 to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public abstract class Q3010FragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final CharacterView charView;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView captionView;

  /**
   * Writable from outside, but a direct assignment bypasses setVm and whatever that setter does.
   * getVm then still returns the new value.
   */
  @Bindable
  public ButtonStateViewModel vm;

  /**
   * Arguments are matched by position. meaning and captionView share a type, so swapping them
   * compiles but binds the wrong views.
   */
  public Q3010FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout answerContainer, FrameLayout frameLayout, LessonButton lessonButton,
      CharacterView charView, GradientLayout gradientLayout, CharacterGrid characterGrid,
      ConstraintLayout constraintLayout, TextView meaning, RecyclerView rv,
      NestedScrollView scrollView, TextView captionView) {
    // _localFieldCount sets up ViewDataBinding's observer slots before any view field is assigned.
    // The view fields below are final, so this is their only assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.frameLayout = frameLayout;
    this.lessonButton = lessonButton;
    this.charView = charView;
    this.gradientLayout = gradientLayout;
    this.characterGrid = characterGrid;
    this.constraintLayout = constraintLayout;
    this.meaning = meaning;
    this.rv = rv;
    this.scrollView = scrollView;
    this.captionView = captionView;
  }

  /**
   * Abstract: the concrete binding stores the model and decides how the layout reacts. Null is
   * accepted by the annotation.
   */
  public abstract void setVm(@Nullable ButtonStateViewModel vm);

  @Nullable
  public ButtonStateViewModel getVm() {
    // Returns the stored field, which is null before any setVm call.
    return vm;
  }

  @NonNull
  public static Q3010FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one. It then goes through the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q3010FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<Q3010FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3010, root, attachToRoot, component);
  }

  @NonNull
  public static Q3010FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Q3010FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied at inflation.
    return ViewDataBinding.<Q3010FragmentBinding>inflateInternal(inflater, R.layout.fragment_q3010, null, false, component);
  }

  public static Q3010FragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Q3010FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for fragment_q3010 returning this type, so view should be that
    // layout's root.
    return (Q3010FragmentBinding)bind(component, view, R.layout.fragment_q3010);
  }
}
