/*
 * Exposes the five views of the activity_char_lesson_book layout as typed fields: a title text, a
 * header bar, two progress widgets and a fragment container. The inflate overloads create the
 * layout, and bind wraps an existing view of it. Both paths resolve through ViewDataBinding with
 * this layout id and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CustomProgressBar;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class BelvoLiaBookBinding extends ViewDataBinding {
    @NonNull
    public final YSTextview fragmentName;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final CustomProgressBar loadingBar;

    @NonNull
    public final YSProgressBar progressBar;

    @NonNull
    public final FragmentContainerView bookFragment;

    /**
     * Each view parameter has a distinct type, so passing them out of order fails to compile
     * rather than mislabeling a field.
     */
    public BelvoLiaBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        YSTextview fragmentName, HeaderBar headerBar, CustomProgressBar loadingBar,
        YSProgressBar progressBar, FragmentContainerView bookFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentName = fragmentName;
        this.headerBar = headerBar;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.bookFragment = bookFragment;
    }

    @NonNull
    public static BelvoLiaBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated component overload, so no parent is involved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BelvoLiaBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and a null root supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BelvoLiaBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BelvoLiaBookBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_char_lesson_book, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BelvoLiaBookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (BelvoLiaBookBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_char_lesson_book, null, false, bindingComponent);
    }

    public static BelvoLiaBookBinding bind(@NonNull View view) {
        // Expects the root view of an inflated activity_char_lesson_book and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BelvoLiaBookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the library maps this layout id to this binding type.
        return (BelvoLiaBookBinding)bind(bindingComponent, view, R.layout.activity_char_lesson_book);
    }
}
