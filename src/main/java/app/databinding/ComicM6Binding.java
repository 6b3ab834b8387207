/*
 * Binds the cl_m6 layout and exposes its one ComicM6View as comicView. The bind and inflate
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and call a
 * deprecated overload. That overload asks the ViewDataBinding base to bind or inflate
 * R.layout.cl_m6 and casts the result to this type.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM6View;

public abstract class ComicM6Binding extends ViewDataBinding {

    @NonNull
    public final ComicM6View comicView;

    public ComicM6Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ComicM6View comicView) {
        // The local field count goes to the base class, which uses it to size its table of
        // observed fields. This class has no bindable variables and only stores the view it is
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.comicView = comicView;
    }

    public static ComicM6Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComicM6Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only when the base class returns a ComicM6Binding for cl_m6. A binding of
        // another type throws ClassCastException.
        return (ComicM6Binding) bind(component, view, R.layout.cl_m6);
    }

    @NonNull
    public static ComicM6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComicM6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComicM6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ComicM6Binding) inflateInternal(inflater, R.layout.cl_m6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ComicM6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ComicM6Binding) inflateInternal(inflater, R.layout.cl_m6, null, false, component);
    }
}
