/*
 * Holds typed references to the views of the activity_shortcut_prepare layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart calls the base class's inflateInternal or bind with this layout's
 * id and casts the result. A concrete subclass builds the instance, and the eight view fields are
 * fixed once the constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public abstract class ActivityShortcutPrepareBinding extends ViewDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LessonButton cancelbutton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final YSTextview titleText;
    @NonNull
    public final LessonDownloadProgressView progessMask;
    @NonNull
    public final LessonButton startBtn;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Forwards the binding component, the binding's root view and the count of observed local
     * fields to the base class, then stores the eight views in declaration order. The view
     * parameter named root becomes a field of its own and is distinct from _root, which the base
     * class keeps as the binding's root.
     */
    public ActivityShortcutPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, LinearLayout contentLayout, LessonButton cancelbutton, AppCompatImageView iconImage, YSTextview titleText, LessonDownloadProgressView progessMask, LessonButton startBtn, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.contentLayout = contentLayout;
        this.cancelbutton = cancelbutton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progessMask = progessMask;
        this.startBtn = startBtn;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ActivityShortcutPrepareBinding inflateTo(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root gets no layout params from a container
        // until the caller adds it somewhere.
        return inflateToWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShortcutPrepareBinding inflateToWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attach set to false means the caller is responsible for putting the
        // root view into a hierarchy.
        return (ActivityShortcutPrepareBinding)inflateInternal(inflater, R.layout.activity_shortcut_prepare, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityShortcutPrepareBinding inflateToParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // With attachToParent true and a non-null root, the inflated view is added to root; with a
        // null root there is no parent to attach to.
        return inflateToParentWithComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShortcutPrepareBinding inflateToParentWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityShortcutPrepareBinding)inflateInternal(inflater, R.layout.activity_shortcut_prepare, root, attachToParent, bindingComponent);
    }

    public static ActivityShortcutPrepareBinding bindTo(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one; the caller must pass a
        // view inflated from activity_shortcut_prepare.
        return bindToWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShortcutPrepareBinding bindToWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the base lookup produced a binding of this type for the layout id.
        return (ActivityShortcutPrepareBinding)bind(bindingComponent, view, R.layout.activity_shortcut_prepare);
    }
}
