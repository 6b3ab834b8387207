/*
 * Exposes the single RecyclerView of the layout_fifty_tone_chart layout, with no bindable
 * variables. Callers inflate the layout or bind an existing root. The component-free overloads
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that call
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutFiftyToneChartBinding extends ViewDataBinding {

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView chartList;

    public LayoutFiftyToneChartBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView chartList) {
        // The RecyclerView is stored as given, and the binding sets up nothing else. An adapter
        // and layout manager must be supplied on chartList before it shows items.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartList = chartList;
    }

    @NonNull
    public static LayoutFiftyToneChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so getRoot() still has to be attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFiftyToneChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFiftyToneChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LayoutFiftyToneChartBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_fifty_tone_chart, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutFiftyToneChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutFiftyToneChartBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_fifty_tone_chart, null, false, component);
    }

    public static LayoutFiftyToneChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFiftyToneChartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of layout_fifty_tone_chart.
        return (LayoutFiftyToneChartBinding)bind(component, view, com.dorsara.cn.R.layout.layout_fifty_tone_chart);
    }
}
