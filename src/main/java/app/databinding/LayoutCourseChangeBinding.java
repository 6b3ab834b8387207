/*
 * Holds the five views of the layout_course_change layout: a rounded cover image, a highlight
 * icon, the main ConstraintLayout, a GradientLayout background and a label text. It has no
 * bindable variables, so all state shown in these views is set through the fields. It is created
 * by the inflate overloads or by bind on an existing root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutCourseChangeBinding extends ViewDataBinding {

    @NonNull
    public final RCImageView coverImage;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final GradientLayout selectBg;

    @NonNull
    public final YSTextview labelText;

    /**
     * Arguments bind to fields by position. coverImage is an RCImageView and highlightIcon a plain
     * ImageView, so their order is fixed by type.
     */
    public LayoutCourseChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RCImageView coverImage, ImageView highlightIcon, ConstraintLayout mainContainer,
            GradientLayout selectBg, YSTextview labelText) {
        // ViewDataBinding gets the component, root and local field count before the five views are
        // stored. Java requires super first, and the views are kept without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.highlightIcon = highlightIcon;
        this.mainContainer = mainContainer;
        this.selectBg = selectBg;
        this.labelText = labelText;
    }

    @NonNull
    public static LayoutCourseChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component. The result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters. With true, the new tree
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseChangeBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_course_change, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutCourseChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With null and false, the caller must add getRoot() to a container itself.
        return ViewDataBinding.<LayoutCourseChangeBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_course_change, null, false, component);
    }

    public static LayoutCourseChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCourseChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of layout_course_change, so that the binding
        // produced is of this class.
        return (LayoutCourseChangeBinding)bind(component, view, com.dorsara.cn.R.layout.layout_course_change);
    }
}
