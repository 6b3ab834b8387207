/*
 * Gives typed, final fields for seven views of the activity_tt_feed_back layout, among them an
 * EditText for input, a YSProgressBar named mask and a NestedScrollView. It has no bindable
 * variables. The inflate overloads all end in inflateInternal with that layout id, using
 * DataBindingUtil's default component when the caller gives none, and bind wraps an existing view.
 * A subclass fills the view fields once through its constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class FeedbackBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar header;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final YSProgressBar mask;

  @NonNull
  public final LinearLayout pickPictureLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview primaryText;

  @NonNull
  public final YSTextview secondaryText;

  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar header, EditText inputText, YSProgressBar mask, LinearLayout pickPictureLayout,
      NestedScrollView scrollView, YSTextview primaryText, YSTextview secondaryText) {
    // super runs first, as Java requires, and then each view is stored in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.inputText = inputText;
    this.mask = mask;
    this.pickPictureLayout = pickPictureLayout;
    this.scrollView = scrollView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_tt_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_tt_feed_back, null, false, component);
  }

  public static FeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind pick the matching binding; the cast assumes the view came from
    // activity_tt_feed_back.
    return (FeedbackBinding)bind(component, view, R.layout.activity_tt_feed_back);
  }
}
