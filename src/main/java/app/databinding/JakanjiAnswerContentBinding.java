/*
 * Exposes three YSTextview children of R.layout.layout_jakanji_answer_content_view: hiragana,
 * leftText and rightText. The inflate overloads create the view tree from that layout, and the
 * bind overloads attach to a tree that already exists. Each overload without a component argument
 * forwards to a deprecated one with DataBindingUtil's default component, and that one makes the
 * single ViewDataBinding call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class JakanjiAnswerContentBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview hiragana;

  @NonNull
  public final YSTextview leftText;

  @NonNull
  public final YSTextview rightText;

  public JakanjiAnswerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview hiragana, YSTextview leftText, YSTextview rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiragana = hiragana;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static JakanjiAnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JakanjiAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, which is the one that supplies the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JakanjiAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<JakanjiAnswerContentBinding>inflateInternal(inflater, R.layout.layout_jakanji_answer_content_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static JakanjiAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<JakanjiAnswerContentBinding>inflateInternal(inflater, R.layout.layout_jakanji_answer_content_view, null, false, bindingComponent);
  }

  public static JakanjiAnswerContentBinding bind(@NonNull View view) {
    // Delegates to bind(View, Object), whose cast fixes the result type for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JakanjiAnswerContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (JakanjiAnswerContentBinding)bind(bindingComponent, view, R.layout.layout_jakanji_answer_content_view);
  }
}
