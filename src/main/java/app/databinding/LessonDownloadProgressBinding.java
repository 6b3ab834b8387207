/*
 * Holds typed references to the four views of layout_lesson_download_progress and provides static
 * factories for it. The overloads without a component argument fill in DataBindingUtil's default
 * component. They then reach inflateInternal, which inflates the layout and returns its concrete
 * binding cast to this type. The bind overloads instead attach a binding to a view tree that is
 * already inflated. Subclasses supply the views once through the constructor, and the final fields
 * never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class LessonDownloadProgressBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBar header;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final YSTextview text;

    /**
     * Views arrive in the order header, progress container, container, text, and are stored as
     * given. _localFieldCount goes unchanged to ViewDataBinding as the number of fields the
     * subclass observes.
     */
    public LessonDownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeaderBar header, FrameLayout progressContainer, ConstraintLayout container,
        YSTextview text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressContainer = progressContainer;
        this.container = container;
        this.text = text;
    }

    @NonNull
    public static LessonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LessonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LessonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // A non-null root lends its layout params to the inflated view, and attachToRoot decides
        // whether the view is also added to it. The two-argument overload below passes null and
        // false, so its view stays detached.
        return (LessonDownloadProgressBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_lesson_download_progress, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LessonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LessonDownloadProgressBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_lesson_download_progress, null, false, bindingComponent);
    }

    public static LessonDownloadProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonDownloadProgressBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id lets the binding mapper choose the concrete binding class for a view that
        // was inflated elsewhere.
        return (LessonDownloadProgressBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.layout_lesson_download_progress);
    }
}
