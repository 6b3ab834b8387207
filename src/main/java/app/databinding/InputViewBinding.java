/*
 * Wraps layout_input_view, exposing four views: a background, an icon, a label and an EditText. It
 * has no binding variables, so every change of content goes through those view fields directly.
 * inflate creates the layout and bind attaches to an existing root. The short overloads supply the
 * default component and delegate to the forms that carry the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class InputViewBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YSTextview label;

  public InputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, AppCompatImageView icon, YSTextview label, EditText editText) {
    // The parameter order is background, icon, label, editText. Only background is typed as the
    // plain View, so the compiler catches most misordering, but not a View passed in its place.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.label = label;
    this.editText = editText;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the eventual parent here so the root keeps its declared layout params even when it is
    // not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id shared with the two-argument form, and both must change together.
    return ViewDataBinding.<InputViewBinding>inflateInternal(inflater, R.layout.layout_input_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputViewBinding>inflateInternal(inflater, R.layout.layout_input_view, null, false, component);
  }

  public static InputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view produced by inflating layout_input_view. Any other root gives a
    // binding that the cast here cannot accept.
    return (InputViewBinding)bind(component, view, R.layout.layout_input_view);
  }
}
