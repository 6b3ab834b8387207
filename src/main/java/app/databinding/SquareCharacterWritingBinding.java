package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Exposes the one view of the layout_squre_characher_writing_view layout, a CharacterWritingView,
 * as the final field characterView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload ends in ViewDataBinding.bind with that layout id. Because the class is
 * abstract, each returned object is a subclass instance that supplied characterView through the
 * constructor.
 */
public abstract class SquareCharacterWritingBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.dorsara.cn.ui.belvolia.view.CharacterWritingView characterView;

    /**
     * localFieldCount goes to ViewDataBinding for its observable-field tracking; characterView is
     * stored as passed.
     */
    public SquareCharacterWritingBinding(Object bindingComponent, View root, int localFieldCount
        , com.dorsara.cn.ui.belvolia.view.CharacterWritingView characterView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.characterView = characterView;
    }

    @NonNull
    public static SquareCharacterWritingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root's XML layout_ attributes yield
        // no LayoutParams until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SquareCharacterWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component; parent provides LayoutParams, and attachToParent decides
        // whether the root is added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SquareCharacterWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (SquareCharacterWritingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_squre_characher_writing_view, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static SquareCharacterWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SquareCharacterWritingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_squre_characher_writing_view, null, false, component);
    }

    public static SquareCharacterWritingBinding bind(@NonNull View view) {
        // view should be the root of an inflated layout_squre_characher_writing_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SquareCharacterWritingBinding bind(@NonNull View view, @Nullable Object component) {
        return (SquareCharacterWritingBinding) ViewDataBinding.bind(component, view, R.layout.layout_squre_characher_writing_view);
    }

}
