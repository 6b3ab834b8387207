/*
 * Gives typed access to the flow layout and title text of the all_category_view layout and offers
 * inflate and bind factories for it. Each short overload fills in DataBindingUtil's default
 * component and calls the deprecated overload. That overload passes the layout id to the base
 * class's inflateInternal or bind and casts what it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class AllCategoryViewBinding extends ViewDataBinding {
    @NonNull
    public final PowerFlowLayout flowLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Both views are stored as final fields after the base class has recorded the root and the
     * observed-field count.
     */
    public AllCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PowerFlowLayout flowLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static AllCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attaching, leaving placement of the root to the
        // caller.
        return (AllCategoryViewBinding)inflateInternal(inflater, R.layout.all_category_view, null, false, bindingComponent);
    }

    @NonNull
    public static AllCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the inflate overload above, but a non-null root can supply layout params and, if
        // attachToRoot is true, receive the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AllCategoryViewBinding)inflateInternal(inflater, R.layout.all_category_view, root, attachToRoot, bindingComponent);
    }

    public static AllCategoryViewBinding bind(@NonNull View view) {
        // Uses a view already inflated from all_category_view instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllCategoryViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AllCategoryViewBinding)bind(bindingComponent, view, R.layout.all_category_view);
    }
}
