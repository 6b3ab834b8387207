/*
 * Gives typed handles to the views of the activity_char_component_detail layout. The static
 * inflate overloads create that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Either way the caller gets an instance whose
 * final fields point at that layout's views. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly. The class is abstract, so a concrete subclass supplies the ViewDataBinding
 * hooks such as executeBindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.YSProgressBar;

public abstract class CharComponentDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final View separator;

  @NonNull
  public final YSProgressBar loadingLayout;

  @NonNull
  public final MasteryLabel masteryLabel;

  @NonNull
  public final FrameLayout masteryLayout;

  @NonNull
  public final MotherLocaleTextView motherLocaleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  /**
   * A concrete subclass calls this once it has located the views. It passes _localFieldCount
   * straight to ViewDataBinding and stores each view exactly once, so the fields cannot change
   * after construction.
   */
  public CharComponentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, View separator, YSProgressBar loadingLayout, MasteryLabel masteryLabel,
      FrameLayout masteryLayout, MotherLocaleTextView motherLocaleText, TextView titleText,
      ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.separator = separator;
    this.loadingLayout = loadingLayout;
    this.masteryLabel = masteryLabel;
    this.masteryLayout = masteryLayout;
    this.motherLocaleText = motherLocaleText;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @NonNull
  public static CharComponentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root only supplies layout parameters unless attachToRoot is
    // true, in which case the inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharComponentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharComponentDetailBinding>inflateInternal(inflater, R.layout.activity_char_component_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CharComponentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharComponentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<CharComponentDetailBinding>inflateInternal(inflater, R.layout.activity_char_component_detail, null, false, component);
  }

  public static CharComponentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharComponentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding.bind for the binding that matches this layout id, then narrows the
    // result to this type.
    return (CharComponentDetailBinding)bind(component, view, R.layout.activity_char_component_detail);
  }
}
