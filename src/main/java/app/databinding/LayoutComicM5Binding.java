/*
 * Connects the layout_comic_m5 layout to two custom views, a ComicDialog and a
 * ComicSentenceSelectView, with no bindable variables. The inflate overloads build the tree, and
 * bind attaches to one already inflated. Component-free overloads supply
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated overloads that call
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.comic.ComicDialog;
import com.dorsara.cn.widget.comic.ComicSentenceSelectView;

public abstract class LayoutComicM5Binding extends ViewDataBinding {

    @NonNull
    public final ComicDialog comicDialog;

    @NonNull
    public final ComicSentenceSelectView selectView;

    public LayoutComicM5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ComicDialog comicDialog, ComicSentenceSelectView selectView) {
        // The two views have different types, so their order is fixed by the compiler. They are
        // stored without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.comicDialog = comicDialog;
        this.selectView = selectView;
    }

    @NonNull
    public static LayoutComicM5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller adds getRoot() where the comic should appear.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutComicM5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutComicM5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's comicDialog and selectView belong to the tree just inflated from
        // layout_comic_m5.
        return ViewDataBinding.<LayoutComicM5Binding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_comic_m5, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutComicM5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutComicM5Binding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_comic_m5, null, false, component);
    }

    public static LayoutComicM5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutComicM5Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of layout_comic_m5.
        return (LayoutComicM5Binding)bind(component, view, com.dorsara.cn.R.layout.layout_comic_m5);
    }
}
