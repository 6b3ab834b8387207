/*
 * Holds the views of the testlayout layout: twenty-two final fields in all. They are a
 * NestedScrollView, a ConstraintLayout, four LinearLayout sections, a PowerFlowLayout, thirteen
 * YSTextview fields and two plain View dividers. There are no bindable variables, so the binding
 * only gives typed access to views found in the inflated tree. Instances come from the static
 * inflate factories, which build the layout, or from bind, which attaches to an existing
 * testlayout root. Both go through ViewDataBinding with R.layout.testlayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class TestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abbrLayout;

  @NonNull
  public final YSTextview contentText;

  @NonNull
  public final LinearLayout irregLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout originLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PowerFlowLayout wordType;

  @NonNull
  public final YSTextview moreText;

  @NonNull
  public final YSTextview footerText;

  @NonNull
  public final YSTextview noteText;

  @NonNull
  public final YSTextview priceText;

  @NonNull
  public final YSTextview actionText;

  @NonNull
  public final YSTextview meaning;

  @NonNull
  public final YSTextview statusText;

  @NonNull
  public final YSTextview labelText;

  @NonNull
  public final YSTextview valueText;

  @NonNull
  public final YSTextview originMeaing;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final YSTextview pron;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The twenty-two views arrive in a different order from the fields, and thirteen of them are
   * YSTextview. The subclass call must match this parameter order exactly, since a swap between
   * two text views compiles and shows only as text in the wrong place.
   */
  public TestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abbrLayout, YSTextview contentText, YSTextview moreText,
      YSTextview footerText, View divider1, View divider2, LinearLayout irregLayout,
      YSTextview noteText, YSTextview priceText, YSTextview actionText,
      ConstraintLayout contentLayout, YSTextview meaning, YSTextview statusText,
      YSTextview labelText, YSTextview valueText, LinearLayout originLayout, YSTextview originMeaing,
      YSTextview titleText, LinearLayout headerLayout, YSTextview pron,
      NestedScrollView scrollView, PowerFlowLayout wordType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbrLayout = abbrLayout;
    this.contentText = contentText;
    this.irregLayout = irregLayout;
    this.contentLayout = contentLayout;
    this.originLayout = originLayout;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.wordType = wordType;
    this.moreText = moreText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.meaning = meaning;
    this.statusText = statusText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.originMeaing = originMeaing;
    this.titleText = titleText;
    this.pron = pron;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * root supplies LayoutParams for the layout's root element; attachToRoot decides whether the
   * inflated tree is also added to root right away.
   */
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated only for the explicit component argument; the inflated tree and the returned
    // binding come from the same inflateInternal call as the non-deprecated overload.
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.testlayout, root, attachToRoot, component);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.testlayout, null, false, component);
  }

  /**
   * The view must be a testlayout root; the binding found for that layout id is cast to this type.
   */
  public static TestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestLayoutBinding)bind(component, view, R.layout.testlayout);
  }
}
