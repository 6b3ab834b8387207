/*
 * Declares the RecyclerView of layout_sentence_select and a bindable SentenceOptionAdapter.
 * setAdapter is left to a concrete subclass, while getAdapter reads the stored field. The static
 * inflate and bind overloads go through ViewDataBinding with that layout id and cast to this type,
 * using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.SentenceOptionAdapter;

import com.dorsara.cn.R;

public abstract class SentenceSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setAdapter; it is null until then, and getAdapter returns it as stored.
   */
  @Bindable
  public SentenceOptionAdapter mAdapter;

  public SentenceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable SentenceOptionAdapter adapter);

  @Nullable
  public SentenceOptionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SentenceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the view.
    return (SentenceSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sentence_select, null, false, component);
  }

  @NonNull
  public static SentenceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SentenceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new view, and attachToRoot true also adds it.
    return (SentenceSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sentence_select, root, attachToRoot, component);
  }

  public static SentenceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SentenceSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SentenceSelectBinding)bind(component, view, R.layout.layout_sentence_select);
  }
}
