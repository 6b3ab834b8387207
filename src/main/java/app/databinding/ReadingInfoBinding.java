/*
 * Holds typed handles to the views of R.layout.reading_info_view, plus static factories that bind
 * an existing view or inflate that layout. Each field is set once by the constructor from
 * arguments a subclass supplies. Every factory ends in the library's bind or inflateInternal with
 * that layout id, and the overloads without a component fill in DataBindingUtil's default. Each
 * result is the library's binding for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ReadingInfoBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout analysisList;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout wordAnalysisLayout;
    @NonNull
    public final LinearLayout durationLayout;
    @NonNull
    public final TextView valueText;
    
    /**
     * Types repeat heavily here. iconView, expandIcon and badgeView are ImageView, four parameters
     * are LinearLayout, and nameText and valueText are TextView. Reordering arguments still
     * compiles but binds the wrong views. n is forwarded as the count of observed fields.
     */
    public ReadingInfoBinding(final Object o, final View view, final int n, final LinearLayout analysisList, final ImageView iconView, final LinearLayout durationLayout, final TextView nameText, final View dividerView, final ImageView expandIcon, final ConstraintLayout rootLayout, final LinearLayout wordAnalysisLayout, final TextView valueText, final ImageView badgeView, final LinearLayout bottomLayout) {
        super(o, view, n);
        this.analysisList = analysisList;
        this.iconView = iconView;
        this.durationLayout = durationLayout;
        this.nameText = nameText;
        this.dividerView = dividerView;
        this.expandIcon = expandIcon;
        this.rootLayout = rootLayout;
        this.wordAnalysisLayout = wordAnalysisLayout;
        this.valueText = valueText;
        this.badgeView = badgeView;
        this.bottomLayout = bottomLayout;
    }
    
    @Deprecated
    public static ReadingInfoBinding bind(@NonNull final View view, @Nullable final Object o) {
        // o is the binding component; the library builds a binding for view from the layout id,
        // and the cast assumes that binding is a ReadingInfoBinding.
        return (ReadingInfoBinding)ViewDataBinding.bind(o, view, R.layout.reading_info_view);
    }
    
    public static ReadingInfoBinding bind(@NonNull final View view) {
        // Delegates to the overload above with the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ReadingInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b is attachToParent: when true and viewGroup is non-null, the inflated root is added to
        // viewGroup.
        return (ReadingInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.reading_info_view, viewGroup, b, o);
    }
    
    @NonNull
    public static ReadingInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Reaches the two-argument overload, so the layout is inflated without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ReadingInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ReadingInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, so the caller
        // supplies them when adding the view.
        return (ReadingInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.reading_info_view, null, false, o);
    }
}
