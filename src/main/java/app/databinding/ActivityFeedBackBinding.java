/*
 * Gives typed, non-null access to the views of the activity_feed_back layout, and creates itself
 * either by inflating that layout or by binding an existing view. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those deprecated overloads alone call ViewDataBinding.inflateInternal or the
 * inherited bind, always with the same layout id. A concrete subclass supplies the view references
 * through the constructor. The fields are final and set once there, so they keep pointing at the
 * same views for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.InputView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final MaterialRadioButton typeBug;

  @NonNull
  public final MaterialRadioButton typeFeature;

  @NonNull
  public final MaterialRadioButton typeOther;

  @NonNull
  public final MaterialRadioButton typeQuestion;

  @NonNull
  public final RCRelativeLayout contactLayout;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final YSProgressBar mask;

  @NonNull
  public final YSTextview submitText;

  @NonNull
  public final LinearLayout pickPictureLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final YSTextview titleText;

  /**
   * The component, root and local field count go straight to ViewDataBinding, and each view
   * argument is stored in the field of the same name. Parameter order is the contract with the
   * subclass: typeBug, typeFeature, typeOther and typeQuestion share one type, so swapping two of
   * them still compiles but wires the wrong buttons.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLayout, MaterialRadioButton typeBug, MaterialRadioButton typeFeature,
      MaterialRadioButton typeOther, MaterialRadioButton typeQuestion,
      RCRelativeLayout contactLayout, InputView inputView, RadioGroup typeGroup, HeaderBar header,
      EditText contentEdit, YSProgressBar mask, YSTextview submitText, LinearLayout pickPictureLayout,
      NestedScrollView scrollView, YSTextview hintText, YSTextview titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.typeBug = typeBug;
    this.typeFeature = typeFeature;
    this.typeOther = typeOther;
    this.typeQuestion = typeQuestion;
    this.contactLayout = contactLayout;
    this.inputView = inputView;
    this.typeGroup = typeGroup;
    this.header = header;
    this.contentEdit = contentEdit;
    this.mask = mask;
    this.submitText = submitText;
    this.pickPictureLayout = pickPictureLayout;
    this.scrollView = scrollView;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  /**
   * Passes a null parent and false for attachToRoot. The root view therefore comes back detached,
   * and the caller must place it, for example as the activity content.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, the inflated root takes layout parameters from
   * that parent without being added to it. With attachToRoot true, the inflater also adds it to
   * the parent.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated activity_feed_back layout. The
   * result of the inherited bind call is cast to this type.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
