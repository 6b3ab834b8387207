/*
 * Holds typed references to the five views of layout_mission_entry_view and offers static
 * factories for it. The overloads without a component argument pass DataBindingUtil's default
 * component on to inflateInternal. That call inflates the layout and returns its concrete binding
 * cast to this type. The bind overloads attach a binding to a view tree that is already inflated.
 * Subclasses supply the views once through the constructor, and the final fields never change
 * afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class MissionEntryViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RCRelativeLayout container;
    @NonNull
    public final GradientLayout entryCard;
    @NonNull
    public final AppCompatImageView gamblingMissionIcon;

    /**
     * Parameter order differs from field order: gamblingMissionIcon comes third and container last. Both
     * icons are AppCompatImageView, so a swapped argument still compiles and wires the wrong view.
     */
    public MissionEntryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView arrowIcon, FrameLayout contentFrame, AppCompatImageView gamblingMissionIcon,
        GradientLayout entryCard, RCRelativeLayout container) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of fields the subclass
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.contentFrame = contentFrame;
        this.container = container;
        this.gamblingMissionIcon = gamblingMissionIcon;
        this.entryCard = entryCard;
    }

    @NonNull
    public static MissionEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MissionEntryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MissionEntryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root lends its layout params to the inflated view, and attachToRoot decides
        // whether the view is also added to it. The two-argument overload below passes null and
        // false, so the view comes back detached.
        return (MissionEntryViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_mission_entry_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MissionEntryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (MissionEntryViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_mission_entry_view, null, false, bindingComponent);
    }

    public static MissionEntryViewBinding bind(@NonNull View view) {
        // Use this for a view already inflated from this layout, whereas inflate creates a new
        // view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MissionEntryViewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the binding mapper choose the concrete binding class for this view.
        return (MissionEntryViewBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.layout_mission_entry_view);
    }
}
