/*
 * Exposes fifteen views of the fragment_q59 layout and one bindable SentenceQuizViewModel2, qvm.
 * inflate creates the view tree from R.layout.fragment_q59, and bind wraps a tree that already
 * exists. The overloads without a component argument read DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms, which call ViewDataBinding directly. View fields are final
 * and assigned in one pass in the constructor, and only qvm can change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.SentenceQuizViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ59Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SemiSquareButton semiSquareButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NoRippleAudioButton playBtnIcon;

  /**
   * titleView and subtitleView are both YSTextview, just as cardView and secondCardView share
   * CardView and iconView and secondIconView share AppCompatImageView; only the names separate
   * each pair.
   */
  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview subtitleView;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final AppCompatImageView secondIconView;

  /**
   * qvm is null until assigned, so getQvm returns null right after inflate or bind.
   */
  @Bindable
  public SentenceQuizViewModel2 qvm;

  /**
   * Fifteen view arguments follow the three superclass arguments; the same-typed pairs are
   * positional, so swapping, for example, cardView and secondCardView at a call site compiles but
   * stores each view in the other's field.
   */
  public FragmentQ59Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, PowerFlowLayout flowLayout, GradientLayout gradientLayout,
      RelativeLayout main, ConstraintLayout constraintLayout,
      SemiSquareButton semiSquareButton, FrameLayout frameLayout, NoRippleAudioButton playBtnIcon,
      YSTextview titleView, CardView cardView, AppCompatImageView iconView,
      NestedScrollView scrollView, YSTextview subtitleView, CardView secondCardView,
      AppCompatImageView secondIconView) {
    // The base binding is initialised first, holding the root and local field count, before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.flowLayout = flowLayout;
    this.gradientLayout = gradientLayout;
    this.main = main;
    this.constraintLayout = constraintLayout;
    this.semiSquareButton = semiSquareButton;
    this.frameLayout = frameLayout;
    this.playBtnIcon = playBtnIcon;
    this.titleView = titleView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.subtitleView = subtitleView;
    this.secondCardView = secondCardView;
    this.secondIconView = secondIconView;
  }

  /**
   * Abstract, so each concrete binding decides how qvm is stored and applied; getQvm below only
   * returns the field.
   */
  public abstract void setQvm(@Nullable SentenceQuizViewModel2 qvm);

  @Nullable
  public SentenceQuizViewModel2 getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ59Binding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) goes to inflate(inflater, defaultComponent), then to
    // inflateInternal(inflater, R.layout.fragment_q59, null, false, component).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ59Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ59Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the returned binding still
    // refers to this layout's own views, not to root.
    return ViewDataBinding.<FragmentQ59Binding>inflateInternal(inflater, R.layout.fragment_q59, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ59Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ59Binding>inflateInternal(inflater, R.layout.fragment_q59, null, false, component);
  }

  public static FragmentQ59Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ59Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_q59 tree, matching the layout id
    // passed along.
    return (FragmentQ59Binding)bind(component, view, R.layout.fragment_q59);
  }
}
