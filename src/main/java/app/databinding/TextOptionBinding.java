/*
 * Abstract binding for layout_text_option that holds a CardView and a text view and declares no
 * variables. Its static factories either inflate the layout or wrap a view already inflated from
 * it. The overloads without a component fetch DataBindingUtil's default and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. A concrete subclass supplies
 * the two views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class TextOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textView;

  public TextOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, YSTextview textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.textView = textView;
  }

  @NonNull
  public static TextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false return a detached root with no parent layout params.
    return ViewDataBinding.<TextOptionBinding>inflateInternal(inflater, R.layout.layout_text_option, null, false, bindingComponent);
  }

  @NonNull
  public static TextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent lets it supply layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TextOptionBinding>inflateInternal(inflater, R.layout.layout_text_option, root, attachToRoot, bindingComponent);
  }

  public static TextOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextOptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from layout_text_option.
    return (TextOptionBinding)bind(bindingComponent, view, R.layout.layout_text_option);
  }
}
