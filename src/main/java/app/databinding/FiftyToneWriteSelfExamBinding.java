/*
 * Gives typed handles to the views of the activity_fifty_tone_write_self_exam layout: two
 * KanaWritingCard instances, a header, hint and submit texts, and a selection row. Callers get an
 * instance either from the inflate overloads, which inflate the layout, or from the bind
 * overloads, which wrap a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it
 * explicitly. The class is abstract and only stores the views; binding behaviour is left to a
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.KanaWritingCard;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class FiftyToneWriteSelfExamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RCRelativeLayout container;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final YSTextview hint;

  @NonNull
  public final KanaWritingCard cardFirst;

  @NonNull
  public final KanaWritingCard cardSecond;

  @NonNull
  public final LinearLayout selectBtn;

  @NonNull
  public final YSTextview submitText;

  /**
   * A subclass calls this with the views it has already located. Each view is assigned once to a
   * final field, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FiftyToneWriteSelfExamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, RCRelativeLayout container,
      HeaderBar header, YSTextview hint, KanaWritingCard cardFirst,
      KanaWritingCard cardSecond, LinearLayout selectBtn, YSTextview submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.header = header;
    this.hint = hint;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.selectBtn = selectBtn;
    this.submitText = submitText;
  }

  @NonNull
  public static FiftyToneWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiftyToneWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiftyToneWriteSelfExamBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_write_self_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FiftyToneWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FiftyToneWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached root view that has
    // no parent layout parameters.
    return ViewDataBinding.<FiftyToneWriteSelfExamBinding>inflateInternal(inflater, R.layout.activity_fifty_tone_write_self_exam, null, false, component);
  }

  public static FiftyToneWriteSelfExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiftyToneWriteSelfExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through ViewDataBinding.bind and narrows it to this
    // type.
    return (FiftyToneWriteSelfExamBinding)bind(component, view, R.layout.activity_fifty_tone_write_self_exam);
  }
}
