/*
 * Abstract binding for the layout_t45_view layout that exposes seven views as final public fields
 * and offers static factories to inflate the layout or bind an existing view. Each factory without
 * a binding component fills in DataBindingUtil's default component and delegates to the deprecated
 * overload with the same other arguments. That overload calls ViewDataBinding.inflateInternal or
 * bind with R.layout.layout_t45_view and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutT45ViewBinding extends ViewDataBinding {

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final YSTextview titleText;

    /**
     * This is separate from the _root passed to the superclass; the constructor receives both, so
     * this field can hold a different view than getRoot().
     */
    @NonNull
    public final View root;

    /**
     * Parameters run root, gradientLayout, relativeLayout, constraintLayout, recyclerView,
     * scrollView, titleText, which is not the field declaration order, so a subclass must pass its
     * views in this parameter order.
     */
    public LayoutT45ViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View root, GradientLayout gradientLayout,
            RelativeLayout relativeLayout, ConstraintLayout constraintLayout,
            RecyclerView recyclerView, NestedScrollView scrollView, YSTextview titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.gradientLayout = gradientLayout;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutT45ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutT45ViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutT45ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id is not a
        // LayoutT45ViewBinding.
        return (LayoutT45ViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_t45_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutT45ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add getRoot() to a parent itself.
        return (LayoutT45ViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_t45_view, null, false, bindingComponent);
    }

    public static LayoutT45ViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutT45ViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutT45ViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_t45_view);
    }
}
