/*
 * Gives typed access to three views of the fragment_fifty_tone_chart layout: a FrameLayout
 * container, a RecyclerView and a ViewPager. Its factories inflate that layout or wrap an already
 * inflated root through ViewDataBinding. Each overload without a component delegates to the
 * deprecated one with DataBindingUtil's default component. It declares no bindable variables, so
 * it has no setters, and the views are driven only by code that holds this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;

public abstract class FiftyToneChartBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager pager;

    /**
     * The three views arrive in a fixed order and all differ in type, so a misordered argument
     * fails to compile rather than binding the wrong view.
     */
    public FiftyToneChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout mainContainer,RecyclerView recyclerView,ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.recyclerView = recyclerView;
        this.pager = pager;
    }
    @Deprecated
    @NonNull
    public static FiftyToneChartBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so LayoutInflater ignores the root's XML layout
        // params until the view is placed in a container.
        return (FiftyToneChartBinding)ViewDataBinding.<FiftyToneChartBinding>inflateInternal(inflater, R.layout.fragment_fifty_tone_chart, null, false, component);
    }

    @NonNull
    public static FiftyToneChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FiftyToneChartBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (FiftyToneChartBinding)ViewDataBinding.<FiftyToneChartBinding>inflateInternal(inflater, R.layout.fragment_fifty_tone_chart, parent, attachToParent, component);
    }
    
    @NonNull
    public static FiftyToneChartBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static FiftyToneChartBinding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Uses the existing root instead of inflating; root is expected to be the top view of
        // fragment_fifty_tone_chart.
        return (FiftyToneChartBinding)ViewDataBinding.<FiftyToneChartBinding>bind(component, root, R.layout.fragment_fifty_tone_chart);
    }

    public static FiftyToneChartBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    
}
