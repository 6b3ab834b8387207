/*
 * Binds layout_kana_example and exposes three KanaSimpleCellView fields: firstCell, secondCell and
 * thirdCell. Instances come from inflate, which builds the tree, or bind, which wraps an existing
 * one. Each hands this layout id to ViewDataBinding, with the default binding component unless one
 * is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.language.ja.kana.KanaSimpleCellView;

public abstract class KanaExampleBinding extends ViewDataBinding {

    @NonNull
    public final KanaSimpleCellView firstCell;

    @NonNull
    public final KanaSimpleCellView secondCell;

    @NonNull
    public final KanaSimpleCellView thirdCell;

    /**
     * The three cells share one type, so only argument position decides which view lands in which
     * field.
     */
    public KanaExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        KanaSimpleCellView firstCell, KanaSimpleCellView secondCell,
        KanaSimpleCellView thirdCell) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
    }

    @NonNull
    public static KanaExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the component overload, so the tree has no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KanaExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KanaExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the next one, with the same layout id.
        return ViewDataBinding.<KanaExampleBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_kana_example, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static KanaExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<KanaExampleBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_kana_example, null, false, component);
    }

    public static KanaExampleBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KanaExampleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_kana_example for the cast to hold.
        return (KanaExampleBinding)bind(component, view, com.dorsara.cn.R.layout.layout_kana_example);
    }
}
