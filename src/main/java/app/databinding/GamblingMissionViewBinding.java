/*
 * Binds layout_gambling_mission_view and exposes its single FrameLayout as container. The inflate
 * overloads build the tree and bind wraps an existing one. Both route through ViewDataBinding with
 * this layout id, using the default binding component unless another is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GamblingMissionViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Only one view is held, and because it is final the container reference never changes after
     * construction.
     */
    public GamblingMissionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static GamblingMissionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamblingMissionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamblingMissionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Shared inflation call; the overload below passes null and false for parent and attach.
        return ViewDataBinding.<GamblingMissionViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_gambling_mission_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GamblingMissionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GamblingMissionViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_gambling_mission_view, null, false, component);
    }

    public static GamblingMissionViewBinding bind(@NonNull View view) {
        // Uses the default component when binding an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamblingMissionViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from layout_gambling_mission_view.
        return (GamblingMissionViewBinding)bind(component, view, com.dorsara.cn.R.layout.layout_gambling_mission_view);
    }
}
