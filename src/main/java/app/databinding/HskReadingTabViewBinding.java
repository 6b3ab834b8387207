/*
 * Exposes six views of layout_hsk_reading_tab_view: two TextViews, an RCRelativeLayout, an
 * RCImageView, an ImageView and the root ConstraintLayout. There are no bound variables, so the
 * binding only holds view references for callers to fill in. Inflate builds a new tree and bind
 * wraps one already inflated. Each path hands this layout id to ViewDataBinding, with the default
 * binding component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class HskReadingTabViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RCRelativeLayout tabLayout;

    @NonNull
    public final RCImageView tabImage;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * labelText and subtitleText share the TextView type, so only argument position keeps them
     * apart. A swapped order would compile and silently exchange the two fields.
     */
    public HskReadingTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, RCRelativeLayout tabLayout, RCImageView tabImage,
        ImageView indicatorImage, ConstraintLayout rootLayout, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.tabLayout = tabLayout;
        this.tabImage = tabImage;
        this.indicatorImage = indicatorImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HskReadingTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks the component overload, so no parent is used.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HskReadingTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HskReadingTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation ends here or in the overload below, with layout_hsk_reading_tab_view.
        return ViewDataBinding.<HskReadingTabViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_hsk_reading_tab_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HskReadingTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HskReadingTabViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_hsk_reading_tab_view, null, false, component);
    }

    public static HskReadingTabViewBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HskReadingTabViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a root view from layout_hsk_reading_tab_view.
        return (HskReadingTabViewBinding)bind(component, view, com.dorsara.cn.R.layout.layout_hsk_reading_tab_view);
    }
}
