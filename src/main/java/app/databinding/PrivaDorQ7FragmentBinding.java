/*
 * Gives typed access to five views of the fragment_ko_letter_q7 layout: a lesson button, an info
 * linear layout, a KoMetaPicCell, a nested scroll view and a plain spacer view. No bindable
 * variables are declared, so the binding only supplies view references and has no setters. Callers
 * get it through the inflate overloads or by binding an existing root, and each path hands
 * fragment_ko_letter_q7 to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.language.ko.KoMetaPicCell;

public abstract class PrivaDorQ7FragmentBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;

  @NonNull
  public final LinearLayout expandedInfoLayout;

  @NonNull
  public final KoMetaPicCell expandedKanaRv;

  @NonNull
  public final NestedScrollView expandedLayout;

  @NonNull
  public final View spacerView;

  public PrivaDorQ7FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LessonButton lessonButton, LinearLayout expandedInfoLayout, KoMetaPicCell expandedKanaRv,
      NestedScrollView expandedLayout, View spacerView) {
    // spacerView is typed as plain View, so any view placed in that last slot is accepted without
    // complaint. The five fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.expandedInfoLayout = expandedInfoLayout;
    this.expandedKanaRv = expandedKanaRv;
    this.expandedLayout = expandedLayout;
    this.spacerView = spacerView;
  }

  @NonNull
  public static PrivaDorQ7FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that the deprecated four-argument overload stays the
    // one place that names the layout for this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorQ7FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated tree, and the tree is also added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PrivaDorQ7FragmentBinding>inflateInternal(inflater, R.layout.fragment_ko_letter_q7, root, attachToRoot, component);
  }

  @NonNull
  public static PrivaDorQ7FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivaDorQ7FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so layout parameters from a container are not
    // applied until the caller adds the root somewhere.
    return ViewDataBinding.<PrivaDorQ7FragmentBinding>inflateInternal(inflater, R.layout.fragment_ko_letter_q7, null, false, component);
  }

  public static PrivaDorQ7FragmentBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new tree, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivaDorQ7FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses fragment_ko_letter_q7, so view should come from that layout for the cast to
    // this type to hold.
    return (PrivaDorQ7FragmentBinding)bind(component, view, R.layout.fragment_ko_letter_q7);
  }
}
