/*
 * Exposes five views of layout_course_select: a cover image, a highlight icon, the main
 * ConstraintLayout, a GradientLayout and a title. It carries no bound variables, so callers set
 * content on these fields directly after getting an instance from inflate or bind. Each factory
 * names this layout id and falls back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;

public abstract class CourseSelectBinding2 extends ViewDataBinding {

    @NonNull
    public final RCImageView coverImage;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final GradientLayout selectBg;

    @NonNull
    public final YSTextview titleText;

    /**
     * The base constructor runs first, then each view is stored in a final field that cannot be
     * reassigned later.
     */
    public CourseSelectBinding2(Object _bindingComponent, View _root, int _localFieldCount, RCImageView coverImage,
        ImageView highlightIcon, ConstraintLayout mainContainer, GradientLayout selectBg,
        YSTextview titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.highlightIcon = highlightIcon;
        this.mainContainer = mainContainer;
        this.selectBg = selectBg;
        this.titleText = titleText;
    }

    @NonNull
    public static CourseSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseSelectBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Root supplies layout params and receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseSelectBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach ViewDataBinding through this call or the one below, both
        // tied to layout_course_select.
        return ViewDataBinding.<CourseSelectBinding2>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_course_select, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CourseSelectBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CourseSelectBinding2>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_course_select, null, false, component);
    }

    public static CourseSelectBinding2 bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseSelectBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of layout_course_select.
        return (CourseSelectBinding2)bind(component, view, com.dorsara.cn.R.layout.layout_course_select);
    }
}
