/*
 * Binds the layout_kana_word layout, exposing five of its views as final fields: an AudioButton,
 * its ConstraintLayout container, an ImageView and two YSTextview texts. It has no bindable
 * variables. The static inflate overloads build the hierarchy from this layout id, and the bind
 * overloads wrap an existing one. Both use DataBindingUtil's default component unless a component
 * is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutKanaWordBinding extends ViewDataBinding {
  @NonNull
  public final AudioButton audioIcon;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final YSTextview pinyinText;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final YSTextview wordText;

  /**
   * Parameters come in the order audioIcon, audioLayout, pic, wordText, pinyinText, which differs
   * from the field declarations. wordText and pinyinText are adjacent YSTextview parameters, so
   * swapping them compiles and silently exchanges the two text fields.
   */
  public LayoutKanaWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioButton audioIcon, ConstraintLayout audioLayout, ImageView pic, YSTextview wordText,
      YSTextview pinyinText) {
    // The superclass is constructed first, then each view field is assigned exactly once from its
    // same-named parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIcon = audioIcon;
    this.audioLayout = audioLayout;
    this.pic = pic;
    this.wordText = wordText;
    this.pinyinText = pinyinText;
  }

  @NonNull
  public static LayoutKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component2) {
    // With no parent, the view is detached, and the XML root's layout params are not applied.
    return (LayoutKanaWordBinding)inflateInternal(inflater, R.layout.layout_kana_word, null, false, component2);
  }

  @NonNull
  public static LayoutKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component2) {
    // If attachToRoot is true, root must be non-null.
    return (LayoutKanaWordBinding)inflateInternal(inflater, R.layout.layout_kana_word, root, attachToRoot, component2);
  }

  public static LayoutKanaWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKanaWordBinding bind(@NonNull View view, @Nullable Object component2) {
    // Wraps a view already inflated from layout_kana_word rather than inflating a new one.
    return (LayoutKanaWordBinding)bind(component2, view, R.layout.layout_kana_word);
  }
}
