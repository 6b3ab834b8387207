/*
 * Gives typed access to seven views of the fragment_40_tone_chart layout: a root and an overlay
 * RelativeLayout, a HeaderBar, left and right LinearLayouts, a RecyclerView and a ViewPager.
 * Static factories inflate the layout, with or without a parent group, or bind an existing view.
 * Each factory hands a binding component to ViewDataBinding, the default one when none is given,
 * and ViewDataBinding builds the binding for the layout id. The fields are final and set once in
 * the constructor, and the class declares no bindable variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;

public abstract class ToneChartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final RelativeLayout layoutOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments fill fields by position; layoutRoot and layoutOverlay are both RelativeLayout, and
     * layoutLeft and layoutRight are both LinearLayout, so swapping either pair compiles but wires
     * the wrong view to each field.
     */
    public ToneChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layoutRoot, HeaderBar headerBar, LinearLayout layoutLeft,
            LinearLayout layoutRight, RelativeLayout layoutOverlay, RecyclerView recyclerView,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.headerBar = headerBar;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutOverlay = layoutOverlay;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ToneChartFragmentBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is false the caller adds the
        // returned root, as is usual when a fragment creates its view.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToneChartFragmentBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking a caller-chosen component for inflating
        // fragment_40_tone_chart, optionally into root.
        return ViewDataBinding.<ToneChartFragmentBinding>inflateInternal(inflater, R.layout.fragment_40_tone_chart, root, attachToRoot, component);
    }
    @NonNull
    public static ToneChartFragmentBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Default-component inflation with no parent, via the deprecated overload below.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToneChartFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the root detached and without parent-derived layout
        // parameters until it is added somewhere.
        return ViewDataBinding.<ToneChartFragmentBinding>inflateInternal(inflater, R.layout.fragment_40_tone_chart, null, false, component);
    }

    public static ToneChartFragmentBinding bindDefault(@NonNull View view) {
        // Wraps a view already inflated from fragment_40_tone_chart, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToneChartFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the library builds for the view, and the result is
        // cast to this type.
        return (ToneChartFragmentBinding)bind(component, view, R.layout.fragment_40_tone_chart);
    }

}
