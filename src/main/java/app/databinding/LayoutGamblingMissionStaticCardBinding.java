/*
 * Binds the layout_gambling_mission_static_card layout: an icon, a title, a RelativeLayout for the
 * finished state and a GamblingMissionProgress for the ongoing state. There are no bindable
 * variables, and the class itself does not choose which of the two state views is visible.
 * Instances come from inflate, which builds a new tree, or from bind, which wraps an existing one.
 * Overloads without a component fill in the default component and forward to the deprecated
 * overloads that call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.ui.challenge.view.GamblingMissionProgress;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutGamblingMissionStaticCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final YSTextview titleText;

    /**
     * missionFinishLayout and missionOnGoing are held as two separate views. Any switch between
     * finished and ongoing state is done by changing them through these fields.
     */
    @NonNull
    public final RelativeLayout missionFinishLayout;

    @NonNull
    public final GamblingMissionProgress missionOnGoing;

    public LayoutGamblingMissionStaticCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView iconImage, YSTextview titleText,
            RelativeLayout missionFinishLayout, GamblingMissionProgress missionOnGoing) {
        // The four views all have different types, so a misordered call does not compile. They are
        // stored without null checks after super runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.missionFinishLayout = missionFinishLayout;
        this.missionOnGoing = missionOnGoing;
    }

    @NonNull
    public static LayoutGamblingMissionStaticCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the caller must attach getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGamblingMissionStaticCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives only layout parameters unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGamblingMissionStaticCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutGamblingMissionStaticCardBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_gambling_mission_static_card, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutGamblingMissionStaticCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutGamblingMissionStaticCardBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_gambling_mission_static_card, null, false, component);
    }

    public static LayoutGamblingMissionStaticCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGamblingMissionStaticCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when the view is the root of layout_gambling_mission_static_card.
        return (LayoutGamblingMissionStaticCardBinding)bind(component, view, com.dorsara.cn.R.layout.layout_gambling_mission_static_card);
    }
}
