/*
 * Declares the abstract binding for a picture-and-text layout. It has three public view fields,
 * four @Bindable variables with plain getters and abstract setters, and static inflate and bind
 * overloads. A subclass implements the setters and the rebinding, and the getters return whatever
 * the subclass last stored. Every inflate path ends in inflateInternal with the same layout id,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

import app.data.repository.ResourceConfig;
import app.japanese.words.PicWord;
import app.theme.LoadState;

public abstract class PicTextBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final YSTextview textView;

  /**
   * Protected so the subclass can read it while other code (Kotlin's binding.select = ...) goes
   * through the setters, which mark the value for the next executeBindings.
   */
  @Bindable
  protected String content;

  /**
   * Nullable; the getter returns null until a setter implementation stores a value.
   */
  @Bindable
  protected LoadState select;

  @Bindable
  protected ResourceConfig repo;

  @Bindable
  protected PicWord picword;

  public PicTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, CardView cardView, YSTextview textView) {
    // The superclass is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.textView = textView;
  }

  /**
   * Implementations store the value in content, and getContent reads that field directly.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  /**
   * Same contract as setContent, applied to select.
   */
  public abstract void setSelect(@Nullable LoadState select);

  @Nullable
  public LoadState getSelect() {
    return select;
  }

  public abstract void setRepo(@Nullable ResourceConfig repo);

  @Nullable
  public ResourceConfig getRepo() {
    return repo;
  }

  public abstract void setPicword(@Nullable PicWord picword);

  @Nullable
  public PicWord getPicword() {
    return picword;
  }

  @NonNull
  public static PicTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PicTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PicTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches either this call or the one below, both with the pic-text
    // layout id.
    return ViewDataBinding.<PicTextBinding2>inflateInternal(inflater, R.layout.layout_pic_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PicTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached.
    return ViewDataBinding.<PicTextBinding2>inflateInternal(inflater, R.layout.layout_pic_text, null, false, component);
  }

  public static PicTextBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PicTextBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the pic-text layout.
    return (PicTextBinding2)bind(component, view, R.layout.layout_pic_text);
  }
}
