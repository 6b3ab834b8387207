/*
 * Gives typed access to the comic view of layout cl_m3 and offers the usual ways to get that
 * binding: wrapping an already inflated view, or inflating the layout. Each factory without a
 * component argument passes DataBindingUtil's default component to its deprecated With form, so
 * every path ends in ViewDataBinding.bind or inflateInternal with R.layout.cl_m3.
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
import com.dorsara.cn.ui.lesson.comic.views.ComicM3View;

public abstract class ClM3Binding extends ViewDataBinding {

    @NonNull
    public final ComicM3View comicView;

    /**
     * i is handed to ViewDataBinding as the number of observable local fields it tracks, and
     * comicM3View must be the view from this same root.
     */
    public ClM3Binding(Object obj, View view, int i, ComicM3View comicM3View) {
        super(obj, view, i);
        this.comicView = comicM3View;
    }

    public static ClM3Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClM3Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only if the binding the library maps to R.layout.cl_m3 is a
        // ClM3Binding; a view from another layout makes it throw ClassCastException.
        return (ClM3Binding) ViewDataBinding.bind(obj, view, R.layout.cl_m3);
    }

    @NonNull
    public static ClM3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClM3Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClM3Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ClM3Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cl_m3, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ClM3Binding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ClM3Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cl_m3, null, false, obj);
    }
}
