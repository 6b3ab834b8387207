/*
 * Holds typed references to a CharacterView and a CharacterGrid from the character_wiringting_view
 * layout. Static factories either inflate that layout or bind a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which does the work through ViewDataBinding.inflateInternal or bind. The class is
 * abstract, so instances are subclasses that pass the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CharacterViewBinding extends ViewDataBinding {

    @NonNull
    public final com.dorsara.cn.widget.CharacterGrid characterGrid;
    @NonNull
    public final com.dorsara.cn.widget.CharacterView characterView;

    public CharacterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dorsara.cn.widget.CharacterView characterView,
        com.dorsara.cn.widget.CharacterGrid characterGrid) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields. Each view
        // argument is then stored unchanged in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.characterView = characterView;
        this.characterGrid = characterGrid;
    }

    @NonNull
    public static CharacterViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CharacterViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CharacterViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.character_wiringting_view, root, attachToRoot, component);
    }
    @NonNull
    public static CharacterViewBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CharacterViewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root view is not attached
        // anywhere and the caller must add it.
        return ViewDataBinding.<CharacterViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.character_wiringting_view, null, false, component);
    }
    public static CharacterViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CharacterViewBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast is needed because bind returns a plain ViewDataBinding looked up for this
        // layout id.
        return (CharacterViewBinding)bind(component, view, com.dorsara.cn.R.layout.character_wiringting_view);
    }

}
