/*
 * Gives a subclass access to the single text view in the text-child layout. The static methods
 * either inflate that layout or bind an already inflated one. The plain overloads pass the default
 * binding component on to the deprecated overloads, which pass the layout id to the
 * ViewDataBinding helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class TextChildBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsara.cn.widget.YSTextview textView;

    /**
     * The base class keeps the component, root and observable field count, while the only view
     * reference is stored here as a final field.
     */
    public TextChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorsara.cn.widget.YSTextview textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    @NonNull
    public static TextChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent view is passed on to the helper, which adds the new root to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextChildBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attaching is off, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TextChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate paths go through this method with one layout id.
        return ViewDataBinding.<TextChildBinding>inflateInternal(inflater, R.layout.layout_text_child, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TextChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TextChildBinding>inflateInternal(inflater, R.layout.layout_text_child, null, false, bindingComponent);
    }
    @Deprecated
    public static TextChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the view's binding belongs to a different layout.
        return (TextChildBinding)bind(bindingComponent, view, R.layout.layout_text_child);
    }
}
