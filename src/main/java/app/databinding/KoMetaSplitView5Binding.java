/*
 * Gives typed access to four views of layout_ko_meta_split_view_5, a root ConstraintLayout with
 * top, main and bottom texts, and has no binding variables. The view references are final and set
 * once in the constructor. inflate builds the layout and bind wraps an existing root. The shorter
 * overloads add the default component and pass to the forms that name the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoMetaSplitView5Binding extends ViewDataBinding {
  @NonNull
  public final YSTextview bottomText;

  @NonNull
  public final YSTextview mainText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YSTextview topText;

  public KoMetaSplitView5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, YSTextview bottomText, YSTextview mainText,
      YSTextview topText) {
    // The three text parameters are all YSTextview, in the order bottom, main, top. Passing them
    // in top-to-bottom order would compile and store the top text in bottomText.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomText = bottomText;
    this.mainText = mainText;
    this.topText = topText;
  }

  @NonNull
  public static KoMetaSplitView5Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent, so the root gets
    // no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoMetaSplitView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent with false to keep layout params without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears here and in the two-argument overload, and they must match.
    return ViewDataBinding.<KoMetaSplitView5Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KoMetaSplitView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KoMetaSplitView5Binding>inflateInternal(inflater, R.layout.layout_ko_meta_split_view_5, null, false, component);
  }

  public static KoMetaSplitView5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KoMetaSplitView5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a layout_ko_meta_split_view_5 inflation.
    return (KoMetaSplitView5Binding)bind(component, view, R.layout.layout_ko_meta_split_view_5);
  }
}
