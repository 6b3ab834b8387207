/*
 * Binds the activity_reading_quiz layout: a header, a custom progress bar, a loading bar and a
 * fragment container, plus one bindable ReadingQuizViewModel variable. Each inflate and bind
 * overload resolves the component argument and hands off to the data binding runtime with the same
 * layout id. The variable is set through the abstract setVm and read through getVm, which returns
 * the public field as it stands.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

import app.reading.quiz.ReadingQuizViewModel;

public abstract class ActivityReadingQuizBinding extends ViewDataBinding {
  /**
   * Unlike the views, this field is not final and not a constructor parameter. It stays null until
   * setVm or a direct assignment writes it.
   */
  @Bindable
  public ReadingQuizViewModel vm;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final YSProgressBar loadingBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Stores the four views. The superclass keeps the component, the root view and the local field
   * count.
   */
  public ActivityReadingQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, CustomProgressBar progressBar, YSProgressBar loadingBar,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The implementation is left to a concrete subclass, and the annotation allows null.
   */
  public abstract void setVm(@Nullable ReadingQuizViewModel vm);

  @Nullable
  public ReadingQuizViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityReadingQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads are the only ones that call inflateInternal directly. The others pass
   * DataBindingUtil.getDefaultComponent() into them.
   */
  @NonNull
  @Deprecated
  public static ActivityReadingQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadingQuizBinding>inflateInternal(inflater, R.layout.activity_reading_quiz, null, false, component);
  }

  @NonNull
  public static ActivityReadingQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadingQuizBinding>inflateInternal(inflater, R.layout.activity_reading_quiz, root, attachToRoot, component);
  }

  public static ActivityReadingQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view should be the root of an activity_reading_quiz
   * layout.
   */
  @Deprecated
  public static ActivityReadingQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadingQuizBinding)bind(component, view, R.layout.activity_reading_quiz);
  }
}
