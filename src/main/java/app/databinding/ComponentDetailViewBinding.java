/*
 * Holds the container, a locale text view and a plain text view of layout component_detail_view,
 * and creates the binding either around an existing view hierarchy or by inflating that layout.
 * The one-argument and three-argument factories add DataBindingUtil's default component and
 * delegate to the deprecated With variants, which call ViewDataBinding directly. The binding has
 * no variables, so callers only read its view fields and fill them themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MotherLocaleTextView;

public abstract class ComponentDetailViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MotherLocaleTextView localeText;

    @NonNull
    public final TextView textView;

    /**
     * Arguments are assigned by position, so a caller must pass the container, then the locale
     * text view, then the plain text view.
     */
    public ComponentDetailViewBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MotherLocaleTextView motherLocaleTextView, TextView textView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.localeText = motherLocaleTextView;
        this.textView = textView;
    }

    public static ComponentDetailViewBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComponentDetailViewBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (ComponentDetailViewBinding) ViewDataBinding.bind(obj, view, R.layout.component_detail_view);
    }

    @NonNull
    public static ComponentDetailViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentDetailViewBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ComponentDetailViewBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ComponentDetailViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.component_detail_view, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ComponentDetailViewBinding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachToParent false, the root is not attached, and
        // LayoutInflater ignores its layout_ attributes until it is added to a parent.
        return (ComponentDetailViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.component_detail_view, null, false, obj);
    }
}
