/*
 * Wraps layout_footertopic_view, exposing a BelvoLiaFinishView, a LessonButton and the enclosing
 * LinearLayout. Instances come from the static inflate and bind factories. These pass this layout
 * id to ViewDataBinding and use the default binding component when the caller gives none. No state
 * is kept beyond the three final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.ui.belvolia.view.BelvoLiaFinishView;
import com.dorsara.cn.widget.LessonButton;

public abstract class FooterTopicViewBinding extends ViewDataBinding {

    @NonNull
    public final BelvoLiaFinishView finishView;

    @NonNull
    public final LessonButton continueButton;

    @NonNull
    public final LinearLayout main;

    /**
     * Stores the three views after the base class has taken the root and component.
     */
    public FooterTopicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BelvoLiaFinishView finishView, LessonButton continueButton,
        LinearLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishView = finishView;
        this.continueButton = continueButton;
        this.main = main;
    }

    @NonNull
    public static FooterTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The component overload is chosen, so the new tree has no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterTopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether root gains the view or only
        // lends layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FooterTopicViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation for this binding ends here or in the next overload, with the same layout id.
        return ViewDataBinding.<FooterTopicViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_footertopic_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FooterTopicViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FooterTopicViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_footertopic_view, null, false, component);
    }

    public static FooterTopicViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FooterTopicViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_footertopic_view for this cast to hold.
        return (FooterTopicViewBinding)bind(component, view, com.dorsara.cn.R.layout.layout_footertopic_view);
    }
}
