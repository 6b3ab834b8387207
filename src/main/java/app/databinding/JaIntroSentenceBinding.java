/*
 * Gives typed access to three views of layout_ja_intro_sentence: a NoRippleAudioButton, a
 * PowerFlowLayout and a FrameLayout. The inflate overloads create these from the layout, either
 * detached or under a supplied parent, while bind wraps a tree that already exists. Each path ends
 * in ViewDataBinding with the same layout id, and the default component is used unless a caller
 * passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class JaIntroSentenceBinding extends ViewDataBinding {
  @NonNull
  public final NoRippleAudioButton audioButton;

  @NonNull
  public final PowerFlowLayout flowLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The three view parameters all have different types, so the compiler rejects a call that gets
   * their order wrong. The three leading arguments go to ViewDataBinding untouched.
   */
  public JaIntroSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoRippleAudioButton audioButton, PowerFlowLayout flowLayout, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.flowLayout = flowLayout;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public static JaIntroSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JaIntroSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JaIntroSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, a non-null root is used only to
    // size the top view's layout params.
    return ViewDataBinding.<JaIntroSentenceBinding>inflateInternal(inflater, R.layout.layout_ja_intro_sentence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JaIntroSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JaIntroSentenceBinding>inflateInternal(inflater, R.layout.layout_ja_intro_sentence, null, false, component);
  }

  public static JaIntroSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JaIntroSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top of a layout_ja_intro_sentence tree. A binding of any other class
    // makes the cast throw ClassCastException.
    return (JaIntroSentenceBinding)bind(component, view, R.layout.layout_ja_intro_sentence);
  }
}
