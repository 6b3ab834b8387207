/*
 * Gives typed access to the display_character_view layout: a character grid, a character view and
 * three icons. The constructor only stores the five views once the base class has recorded the
 * root and field count. inflate and bind are the two entry points, and the overloads without a
 * component delegate to the deprecated ones using the library default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;

public abstract class DisplayCharacterBinding extends ViewDataBinding {
  @NonNull
  public final CharacterGrid characterGrid;

  @NonNull
  public final CharacterView characterView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * The fields are marked NonNull, so callers must pass every view already found; the constructor
   * stores them as given.
   */
  public DisplayCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CharacterGrid characterGrid, CharacterView characterView, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterGrid = characterGrid;
    this.characterView = characterView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @NonNull
  public static DisplayCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplayCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<DisplayCharacterBinding>inflateInternal(inflater, R.layout.display_character_view, null, false, bindingComponent);
  }

  @NonNull
  public static DisplayCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisplayCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same layout, but the parent supplies layout params and, when attachToRoot is true, also
    // receives the root as a child.
    return ViewDataBinding.<DisplayCharacterBinding>inflateInternal(inflater, R.layout.display_character_view, root, attachToRoot, bindingComponent);
  }

  public static DisplayCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisplayCharacterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view that is the root of display_character_view.
    return (DisplayCharacterBinding)bind(bindingComponent, view, R.layout.display_character_view);
  }
}
