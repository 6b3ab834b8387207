/*
 * Exposes the eleven views of the activity_lesson_list_2 layout as public final fields: header,
 * lesson list, scroll view, gradients, finish page, download progress view, divider and topic
 * labels. The static inflate overloads funnel into ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads into ViewDataBinding.bind, so each caller gets a concrete
 * subclass matched to the layout. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), which is null unless a default component was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.CharCoreLessonFinishPage;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LessonListBinding extends ViewDataBinding {
    @NonNull
    public final GradientLayout topGradient;

    @NonNull
    public final CharCoreLessonFinishPage finishPage;

    @NonNull
    public final HeaderBar header;

    @NonNull
    public final LessonDownloadProgressView progessMask;

    @NonNull
    public final RecyclerView lessonList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View divider;

    @NonNull
    public final GradientLayout bottomGradient;

    @NonNull
    public final ImageView topicIcon;

    @NonNull
    public final YSTextview titleText;

    @NonNull
    public final YSTextview topicTitle;

    /**
     * The superclass constructor runs first; then each view is stored in parameter order.
     * topGradient and bottomGradient share a type, as do titleText and topicTitle, so swapping
     * those arguments compiles but wires the wrong views.
     */
    public LessonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GradientLayout topGradient, CharCoreLessonFinishPage finishPage, HeaderBar header,
        LessonDownloadProgressView progessMask, RecyclerView lessonList,
        NestedScrollView scrollView, View divider, GradientLayout bottomGradient,
        ImageView topicIcon, YSTextview titleText, YSTextview topicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGradient = topGradient;
        this.finishPage = finishPage;
        this.header = header;
        this.progessMask = progessMask;
        this.lessonList = lessonList;
        this.scrollView = scrollView;
        this.divider = divider;
        this.bottomGradient = bottomGradient;
        this.topicIcon = topicIcon;
        this.titleText = titleText;
        this.topicTitle = topicTitle;
    }

    /**
     * Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
     * false. The root view's XML layout params are therefore not applied until it is added to a
     * parent.
     */
    @NonNull
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root only supplies layout params for
        // the inflated root view and does not receive it as a child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here. inflateInternal inflates activity_lesson_list_2 and returns
        // the binding for it, which is why the type argument only needs to be this abstract class.
        return androidx.databinding.ViewDataBinding.<LessonListBinding>inflateInternal(inflater, R.layout.activity_lesson_list_2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LessonListBinding>inflateInternal(inflater, R.layout.activity_lesson_list_2, null, false, component);
    }

    /**
     * Use this when the layout was inflated elsewhere. The view must be that layout's root, since
     * bind looks up the binding by the layout id given below.
     */
    public static LessonListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps activity_lesson_list_2 to a subclass of this
        // type.
        return (LessonListBinding)bind(component, view, R.layout.activity_lesson_list_2);
    }
}
