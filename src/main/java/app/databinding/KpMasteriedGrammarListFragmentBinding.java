/*
 * Gives typed, final references to five views from the kp_masteried_grammar_list_fragment layout
 * and a bindable PracticeButtonViewModel named vm. Instances come from the inflate overloads or
 * from bind, each resolving against that layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated ones that do the work. The model is set with
 * setVm and read with getVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;
import app.course.download.PracticeButtonViewModel;

public abstract class KpMasteriedGrammarListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout bottomGradient;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final YSTextview noContentIndicates;

  @NonNull
  public final LessonButton reviewBtn;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until setVm stores a model; getVm returns it unchanged, so callers must handle null.
   */
  @Bindable
  public PracticeButtonViewModel vm;

  /**
   * _localFieldCount is handed to ViewDataBinding first; each view then goes into the final field
   * of the same name, fixed for the life of the binding.
   */
  public KpMasteriedGrammarListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GradientLayout bottomGradient, FrameLayout frameLayout,
      YSTextview noContentIndicates, LessonButton reviewBtn, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradient = bottomGradient;
    this.frameLayout = frameLayout;
    this.noContentIndicates = noContentIndicates;
    this.reviewBtn = reviewBtn;
    this.rv = rv;
  }

  /**
   * Abstract, so the concrete binding class decides how the model reaches the views; null is
   * accepted.
   */
  public abstract void setVm(@Nullable PracticeButtonViewModel vm);

  @Nullable
  public PracticeButtonViewModel getVm() {
    return vm;
  }

  @NonNull
  public static KpMasteriedGrammarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so no parent is given and the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpMasteriedGrammarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KpMasteriedGrammarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<KpMasteriedGrammarListFragmentBinding>inflateInternal(inflater, R.layout.kp_masteried_grammar_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KpMasteriedGrammarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KpMasteriedGrammarListFragmentBinding>inflateInternal(inflater, R.layout.kp_masteried_grammar_list_fragment, null, false, component);
  }

  public static KpMasteriedGrammarListFragmentBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout rather than inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpMasteriedGrammarListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this binding type.
    return (KpMasteriedGrammarListFragmentBinding)bind(component, view, R.layout.kp_masteried_grammar_list_fragment);
  }
}
