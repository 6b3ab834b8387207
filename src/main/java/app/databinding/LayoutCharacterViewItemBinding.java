/*
 * Gives typed access to the views of layout_character_view_item: a CharacterView, a CharacterGrid
 * and a TextView. Construction only passes the root view and component up to ViewDataBinding and
 * stores the three views. The one- and three-argument inflate methods and the one-argument bind
 * fill in DataBindingUtil's default component. They then delegate to the deprecated overloads,
 * which call ViewDataBinding with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;

public abstract class LayoutCharacterViewItemBinding extends ViewDataBinding {
  @NonNull
  public final CharacterView characterView;

  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final TextView characterText;

  /**
   * Stores each received view in its final field after the superclass records the root, component
   * and local field count.
   */
  public LayoutCharacterViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CharacterView characterView, CharacterGrid characterGrid,
      TextView characterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterView = characterView;
    this.characterGrid = characterGrid;
    this.characterText = characterText;
  }

  @NonNull
  public static LayoutCharacterViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCharacterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root but attachToRoot false, the root only supplies layout params and the
    // returned view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCharacterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCharacterViewItemBinding>inflateInternal(inflater, R.layout.layout_character_view_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCharacterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCharacterViewItemBinding>inflateInternal(inflater, R.layout.layout_character_view_item, null, false, component);
  }

  public static LayoutCharacterViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCharacterViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed straight to ViewDataBinding.bind, so the view must have been
    // inflated from this layout.
    return (LayoutCharacterViewItemBinding)bind(component, view, R.layout.layout_character_view_item);
  }
}
