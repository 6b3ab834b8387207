/*
 * Exposes three views through final fields and offers static factories that either inflate the
 * layout or attach to a view already inflated from it. Factories without a component argument look
 * up DataBindingUtil's default component and pass it to their deprecated twin. Only that twin
 * calls inflateInternal or bind and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

/**
 * Typed holder for R.layout.layout_word_filter_level_view: icon, filterDetail and valueView, all
 * declared non-null. Every factory below names this one layout.
 */
public abstract class WordFilterLevelViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final YSTextview filterDetail;

  @NonNull
  public final YSTextview valueView;



  public WordFilterLevelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView icon, YSTextview filterDetail, YSTextview valueView) {
    // The superclass constructor runs first; icon, filterDetail and valueView stay null until the
    // three assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.filterDetail = filterDetail;
    this.valueView = valueView;

  }
  @NonNull
  public static WordFilterLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static WordFilterLevelViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    // A null parent and false attach give a detached root whose layout_ attributes are not applied
    // until a parent adds it.
    return (WordFilterLevelViewBinding)inflateInternal(inflater, R.layout.layout_word_filter_level_view, null, false, component);
  }

  @NonNull
  public static WordFilterLevelViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets its LayoutParams type read the root's layout_ attributes even when
    // attachToParent is false.
    return inflateWithParent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static WordFilterLevelViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (WordFilterLevelViewBinding)inflateInternal(inflater, R.layout.layout_word_filter_level_view, parent, attachToParent, component);
  }
  public static WordFilterLevelViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static WordFilterLevelViewBinding bind(@NonNull View view, @Nullable Object component) {

    // Throws ClassCastException if the library's binding for this layout id is some other class.
    return (WordFilterLevelViewBinding)bind(component, view, R.layout.layout_word_filter_level_view);

  }


}
