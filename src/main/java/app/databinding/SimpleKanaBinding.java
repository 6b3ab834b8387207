/*
 * Abstract binding for a simple kana layout with title and subtitle text views and a LinearLayout,
 * kept as final fields. The inflate overloads without a component use DataBindingUtil's default
 * and forward to the deprecated variants, which inflate R.layout.layout_simple_kana. bind wraps an
 * existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class SimpleKanaBinding extends ViewDataBinding {
    @NonNull
    public final YSTextview titleView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final YSTextview subtitleView;

    /**
     * The concrete subclass supplies the views; each field is assigned once here.
     */
    public SimpleKanaBinding(Object _bindingComponent, View _root, int _localFieldCount, YSTextview titleView, LinearLayout layout, YSTextview subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.layout = layout;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public static SimpleKanaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag; when attachToRoot is false the view is only sized
        // against root, not added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimpleKanaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimpleKanaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the given layout and returns its binding, typed by the explicit
        // argument.
        return ViewDataBinding.<SimpleKanaBinding>inflateInternal(inflater, R.layout.layout_simple_kana, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SimpleKanaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<SimpleKanaBinding>inflateInternal(inflater, R.layout.layout_simple_kana, null, false, bindingComponent);
    }
    public static SimpleKanaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleKanaBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from layout_simple_kana.
        return (SimpleKanaBinding)bind(bindingComponent, view, R.layout.layout_simple_kana);
    }
}
