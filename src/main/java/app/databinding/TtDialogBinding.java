/*
 * Holds typed handles for five views of R.layout.layout_tt_dialog, plus static factories that bind
 * an existing view or inflate that layout. The constructor, called by a subclass, sets each handle
 * once. The shorter overloads fill in DataBindingUtil's default component and then reach the
 * overloads marked deprecated. Those call the library's bind or inflateInternal and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class TtDialogBinding extends ViewDataBinding
{
    @NonNull
    public final YSTextview trans;
    @NonNull
    public final RCRelativeLayout cardLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final YSTextview subtitleText;
    @NonNull
    public final YSTextview titleText;
    
    /**
     * titleText, subtitleText and trans share one type, so swapping them in a call still
     * compiles but binds the wrong views. n is forwarded as the count of observed fields.
     */
    public TtDialogBinding(final Object o, final View view, final int n, final RCRelativeLayout cardLayout, final ImageView iconView, final YSTextview titleText, final YSTextview subtitleText, final YSTextview trans) {
        super(o, view, n);
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trans = trans;
    }
    
    @Deprecated
    public static TtDialogBinding bind(@NonNull final View view, @Nullable final Object o) {
        // Builds a binding for the existing view hierarchy from the layout id; the cast assumes
        // the library returns this type for that layout.
        return (TtDialogBinding)ViewDataBinding.bind(o, view, R.layout.layout_tt_dialog);
    }
    
    public static TtDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TtDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (TtDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tt_dialog, viewGroup, b, o);
    }
    
    @NonNull
    public static TtDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes no parent, so the inflated root is not attached and its layout_ attributes get no
        // LayoutParams.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static TtDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // When b is true and viewGroup is non-null, the inflated root is added to viewGroup; when
        // false, viewGroup only supplies LayoutParams for the root.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TtDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return (TtDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tt_dialog, null, false, o);
    }
}
