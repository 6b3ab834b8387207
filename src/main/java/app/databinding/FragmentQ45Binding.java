/*
 * Binds layout R.layout.fragment_q45 and carries two independent bindable slots, a
 * SentenceOptionAdapter and a SentenceChoiceViewModel. Instances come from the static inflate
 * methods, which build the layout, or from bind, which wraps an existing root. The constructor
 * fixes the view references, and the two slots are filled afterwards through their abstract
 * setters. Nothing here requires either setter to run before the other.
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

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.TextureVideoView;
import com.dorsara.cn.widget.YSTextview;

import app.lesson.adapter3.SentenceOptionAdapter;
import app.quiz.viewmodel.SentenceChoiceViewModel;

public abstract class FragmentQ45Binding extends ViewDataBinding {
  /**
   * Null until setAdapter is called; Bindable makes it observable by the layout's expressions.
   */
  @Bindable
  public SentenceOptionAdapter adapter;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview textView;

  @NonNull
  public final TextureVideoView videoView;

  @Bindable
  public SentenceChoiceViewModel qvm;

  /**
   * Positional parameters in a different order from the fields; keep each argument matched to the
   * view it names.
   */
  public FragmentQ45Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, GradientLayout gradientLayout, FrameLayout frameLayout,
      RelativeLayout main, RecyclerView recyclerView, NestedScrollView scrollView,
      YSTextview textView, TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.gradientLayout = gradientLayout;
    this.lessonButton = lessonButton;
    this.main = main;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.videoView = videoView;
  }

  /**
   * Abstract; storing the adapter and applying it is left to the concrete subclass.
   */
  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return adapter;
  }

  /**
   * Separate from setAdapter, so the model and adapter can be replaced independently.
   */
  public abstract void setQvm(@Nullable SentenceChoiceViewModel qvm);

  @Nullable
  public SentenceChoiceViewModel getQvm() {
    // Returns the stored model, null until setQvm is called.
    return qvm;
  }

  @NonNull
  public static FragmentQ45Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ45Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_q45 and types the result as this class through the explicit type argument.
    return ViewDataBinding.<FragmentQ45Binding>inflateInternal(inflater, R.layout.fragment_q45, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQ45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQ45Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false leaves the root detached and without parent layout params.
    return ViewDataBinding.<FragmentQ45Binding>inflateInternal(inflater, R.layout.fragment_q45, null, false, component);
  }

  public static FragmentQ45Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQ45Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_q45 root and casts the base-typed result back to this
    // class.
    return (FragmentQ45Binding)bind(component, view, R.layout.fragment_q45);
  }
}
