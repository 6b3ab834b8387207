/*
 * Exposes the views of R.layout.fragment_q43 as final fields and carries two independent bindable
 * properties, an OptionAdapter and a QuestionViewModel3. Callers obtain an instance through
 * inflateView or bindView. They then set the adapter and the model through their abstract setters
 * and read them back through the plain getters. All overloads funnel into
 * ViewDataBinding.inflateInternal or bind with the fragment_q43 layout id, and the default binding
 * component is substituted wherever none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.QuestionViewModel3;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.TextureVideoView;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ43Binding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final YSTextview ysTextView;

  @NonNull
  public final TextureVideoView textureVideoView;

  /**
   * Null until setAdapter is called. A direct write to this public field bypasses the setter, and
   * getAdapter simply returns whatever the field holds.
   */
  @Bindable
  public OptionAdapter adapter;

  /**
   * Independent of adapter: nothing in this class ties the two setters together or requires one to
   * be called before the other.
   */
  @Bindable
  public QuestionViewModel3 qvm;

  public FragmentQ43Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, FrameLayout frameLayout,
      RelativeLayout relativeLayout, View separatorView, RecyclerView recyclerView,
      NestedScrollView nestedScrollView, YSTextview ysTextView,
      TextureVideoView textureVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.gradientLayout = gradientLayout;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    // separatorView is declared as a plain View, so only View methods are reachable on it without
    // a cast.
    this.separatorView = separatorView;
    this.recyclerView = recyclerView;
    this.nestedScrollView = nestedScrollView;
    this.ysTextView = ysTextView;
    this.textureVideoView = textureVideoView;
  }

  /**
   * Abstract, so a concrete subclass decides how the adapter reaches the views; getAdapter below
   * only reads the field.
   */
  public abstract void setAdapter(@Nullable OptionAdapter vm);

  @Nullable
  public OptionAdapter getAdapter() {
    return adapter;
  }

  public abstract void setQvm(@Nullable QuestionViewModel3 vm);

  @Nullable
  public QuestionViewModel3 getQvm() {
    return qvm;
  }

  @NonNull
  public static FragmentQ43Binding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, giving a tree with a null parent that is
    // never attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQ43Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so root supplies layout parameters, and with
    // attachToRoot true the new tree is also added to root.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQ43Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQ43Binding>inflateInternal(inflater, R.layout.fragment_q43, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQ43Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQ43Binding>inflateInternal(inflater, R.layout.fragment_q43, null, false, component);
  }

  public static FragmentQ43Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ43Binding bindView(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.fragment_q43 fits, since that id is handed to bind before
    // the cast.
    return (FragmentQ43Binding)bind(component, view, R.layout.fragment_q43);
  }
}
