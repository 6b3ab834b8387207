/*
 * Binds layout_comic_m6 to two typed fields, a ComicDialog and a ComicTextSelectView. The inflate
 * overloads create the view tree and the bind overloads wrap an existing one. Each passes the same
 * layout id to ViewDataBinding, with the default binding component unless a component is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.comic.ComicDialog;
import com.dorsara.cn.widget.comic.ComicTextSelectView;

public abstract class ComicM6Binding2 extends ViewDataBinding {

    @NonNull
    public final ComicDialog dialog;

    @NonNull
    public final ComicTextSelectView textSelectView;

    /**
     * Both view references are final and set only here.
     */
    public ComicM6Binding2(Object _bindingComponent, View _root, int _localFieldCount, ComicDialog dialog,
        ComicTextSelectView textSelectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialog = dialog;
        this.textSelectView = textSelectView;
    }

    @NonNull
    public static ComicM6Binding2 inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the overload that takes a component, so no parent is used and nothing is
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComicM6Binding2 inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComicM6Binding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Shared inflation step; only the parent and attach flag differ from the overload below.
        return ViewDataBinding.<ComicM6Binding2>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_comic_m6, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ComicM6Binding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ComicM6Binding2>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_comic_m6, null, false, component);
    }

    public static ComicM6Binding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComicM6Binding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's result, so the view must come from layout_comic_m6.
        return (ComicM6Binding2)bind(component, view, com.dorsara.cn.R.layout.layout_comic_m6);
    }
}
