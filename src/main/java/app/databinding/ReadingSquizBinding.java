/*
 * Gives typed access to the LessonButton, the image and the two text views of
 * activity_reading_squiz. Callers choose inflateView, inflateViewInGroup or bindView. Each adds
 * DataBindingUtil's default component and delegates to the matching With method, which hands
 * R.layout.activity_reading_squiz to inflateInternal or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;

public abstract class ReadingSquizBinding extends ViewDataBinding {
  @NonNull
  public final LessonButton lessonButton;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView subtitleText;
  
  /**
   * titleText and subtitleText are both TextView, so passing them in swapped order compiles yet
   * puts the subtitle in titleText.
   */
  @SuppressWarnings("SpellCheckingInspection")
  public ReadingSquizBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LessonButton lessonButton, ImageView image, TextView titleText,
                                TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonButton = lessonButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  
  
  @NonNull
  public static ReadingSquizBinding inflateView(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, because inflateViewWith passes a null root and
    // attachToRoot false.
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ReadingSquizBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ReadingSquizBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
    return ViewDataBinding.<ReadingSquizBinding>inflateInternal(inflater, R.layout.activity_reading_squiz, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ReadingSquizBinding inflateViewWith(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    return ViewDataBinding.<ReadingSquizBinding>inflateInternal(inflater, R.layout.activity_reading_squiz, null, false, component);
  }
  
  
  /**
   * Wraps a view already inflated from activity_reading_squiz, using the default component.
   */
  public static ReadingSquizBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  
  @Deprecated
  public static ReadingSquizBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ReadingSquizBinding)bind(component, view, R.layout.activity_reading_squiz);
  }
}
