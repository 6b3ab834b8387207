/*
 * Exposes the eleven views of the layout_pass_page_xp_display layout as final fields that callers
 * fill in directly. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads end in ViewDataBinding.bind. Because the class is abstract,
 * each object these factories return is a subclass instance that supplied the views through the
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent,
 * which is null unless a default component was set globally.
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

public abstract class PassPageXpBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.dorsara.cn.widget.YSTextview amountText;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview baseXp;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview baseXpNum;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview footerValueText;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview bounceXp;
    @NonNull
    public final LinearLayout bounceXpInfoLayout;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview bounceXpNum;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview unitText;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview valueText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Stores each view exactly as passed; localFieldCount goes to ViewDataBinding, which sizes its
     * tracking of observable fields from it.
     */
    public PassPageXpBinding(Object bindingComponent, View root, int localFieldCount
        , com.dorsara.cn.widget.YSTextview amountText
        , com.dorsara.cn.widget.YSTextview baseXp
        , LinearLayout detailLayout
        , com.dorsara.cn.widget.YSTextview baseXpNum
        , com.dorsara.cn.widget.YSTextview footerValueText
        , com.dorsara.cn.widget.YSTextview bounceXp
        , LinearLayout bounceXpInfoLayout
        , com.dorsara.cn.widget.YSTextview bounceXpNum
        , com.dorsara.cn.widget.YSTextview unitText
        , com.dorsara.cn.widget.YSTextview valueText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.baseXp = baseXp;
        this.detailLayout = detailLayout;
        this.baseXpNum = baseXpNum;
        this.footerValueText = footerValueText;
        this.bounceXp = bounceXp;
        this.bounceXpInfoLayout = bounceXpInfoLayout;
        this.bounceXpNum = bounceXpNum;
        this.unitText = unitText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static PassPageXpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no LayoutParams from its
        // XML layout_ attributes, and the caller's own addView decides them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PassPageXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent; parent also supplies the root's
        // LayoutParams when it is not attached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PassPageXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The component is typed as Object and is passed to inflateInternal as given; the
        // overloads without a component are the ones to call.
        return (PassPageXpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pass_page_xp_display, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static PassPageXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with a null parent and no attaching, so the missing-LayoutParams note
        // above also applies here.
        return (PassPageXpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pass_page_xp_display, null, false, component);
    }

    public static PassPageXpBinding bind(@NonNull View view) {
        // The view should be the root of an inflated layout_pass_page_xp_display; the default
        // component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PassPageXpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the lookup to layout_pass_page_xp_display, so a view from
        // a different layout does not give this type.
        return (PassPageXpBinding) ViewDataBinding.bind(component, view, R.layout.layout_pass_page_xp_display);
    }

}
