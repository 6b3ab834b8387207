/*
 * Gives typed access to the single text view of layout_text_group. The inflate overloads build the
 * layout through inflateInternal and bind wraps an existing view, with the default component used
 * when none is given.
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

public abstract class TextGroupBinding extends ViewDataBinding {
  @NonNull
  public final YSTextview text;

  /**
   * The text view is passed in by the subclass and stored once, in a final field.
   */
  public TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YSTextview text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied until the view is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All three factory paths name layout_text_group, so they must be changed together.
    return ViewDataBinding.<TextGroupBinding>inflateInternal(inflater, R.layout.layout_text_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextGroupBinding>inflateInternal(inflater, R.layout.layout_text_group, null, false, component);
  }

  public static TextGroupBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for this layout id producing this type.
    return (TextGroupBinding)bind(component, view, R.layout.layout_text_group);
  }
}
