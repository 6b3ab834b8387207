/*
 * Links R.layout.fragment_ja_kana_q6_fragment to a CheckViewModel and two ViewClickListener
 * callbacks. The layout holds an image, two PowerFlowLayouts for input and tags, title and
 * subtitle texts, and a submit button. Each variable is a public @Bindable field read by a plain
 * getter and written by an abstract setter that the concrete binding implements. Every getter
 * returns null until its field is assigned. Instances come from an inflateView overload or from
 * bindView on an existing root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

import app.talraria.lesson.fragment.BaseLessonFragment.ViewClickListener;
import app.privador.viewmodel.CheckViewModel;

public abstract class FragmentTalraRiaQ6Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final PowerFlowLayout inputLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PowerFlowLayout tagLayout;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview subtitleText;

  @Bindable
  public CheckViewModel mQuestionVM;

  /**
   * mKeyCallback and mTagCallback share the type ViewClickListener, so passing one where the other
   * is meant compiles; only the names keep the two handlers apart.
   */
  @Bindable
  public ViewClickListener mKeyCallback;

  @Bindable
  public ViewClickListener mTagCallback;

  /**
   * Nine views are stored by position. inputLayout and tagLayout are both PowerFlowLayout, and
   * titleText and subtitleText are both YSTextview, so an ordering mistake compiles.
   */
  public FragmentTalraRiaQ6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton submitButton, ConstraintLayout rootLayout, RCImageView image,
      PowerFlowLayout inputLayout, RelativeLayout main, NestedScrollView scrollView,
      PowerFlowLayout tagLayout, YSTextview titleText, YSTextview subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.image = image;
    this.inputLayout = inputLayout;
    this.main = main;
    this.scrollView = scrollView;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setQuestionVM(@Nullable CheckViewModel questionVM);

  @Nullable
  public CheckViewModel getQuestionVM() {
    return mQuestionVM;
  }

  /**
   * Accepts null. Because the method is abstract, whether clearing the callback affects the views
   * is up to the subclass.
   */
  public abstract void setKeyCallback(@Nullable ViewClickListener keyCallback);

  @Nullable
  public ViewClickListener getKeyCallback() {
    return mKeyCallback;
  }

  public abstract void setTagCallback(@Nullable ViewClickListener tagCallback);

  @Nullable
  public ViewClickListener getTagCallback() {
    return mTagCallback;
  }

  @NonNull
  public static FragmentTalraRiaQ6Binding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload: no parent, and the result is not
    // attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTalraRiaQ6Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree becomes a child of root; with false, a non-null root only
    // provides layout parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalraRiaQ6Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTalraRiaQ6Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q6_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTalraRiaQ6Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTalraRiaQ6Binding>inflateInternal(inflater, R.layout.fragment_ja_kana_q6_fragment, null, false, component);
  }

  public static FragmentTalraRiaQ6Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalraRiaQ6Binding bindView(@NonNull View view, @Nullable Object component) {
    // Binds using the fragment_ja_kana_q6_fragment id, so the view must be that layout's root for
    // the cast to hold.
    return (FragmentTalraRiaQ6Binding)bind(component, view, R.layout.fragment_ja_kana_q6_fragment);
  }
}
