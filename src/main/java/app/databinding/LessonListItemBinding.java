/*
 * Holds typed, final references to nine views of layout_lesson_list_item and provides static
 * factories that produce a binding for that layout. The inflate overloads create the views through
 * ViewDataBinding.inflateInternal, while the bind overloads attach to a view that already exists;
 * each casts the library's result to this abstract type. The overloads without a bindingComponent
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so both paths reach
 * the same inflation or lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LessonListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview groupTitle;
    @NonNull
    public final android.widget.ImageView iconStart;
    @NonNull
    public final android.widget.ImageView iconEnd;
    @NonNull
    public final com.dorsara.cn.widget.RCRelativeLayout containerStart;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview pronText;
    @NonNull
    public final com.dorsara.cn.widget.RCRelativeLayout containerEnd;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview meaningText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;

    /**
     * Subclasses pass the views in this parameter order; every field is final, so it is assigned
     * once here and never changes afterwards.
     */
    public LessonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.dorsara.cn.widget.YSTextview groupTitle
        , android.widget.ImageView iconStart
        , android.widget.ImageView iconEnd
        , com.dorsara.cn.widget.RCRelativeLayout containerStart
        , com.dorsara.cn.widget.YSTextview pronText
        , com.dorsara.cn.widget.RCRelativeLayout containerEnd
        , com.dorsara.cn.widget.YSTextview meaningText
        , androidx.constraintlayout.widget.ConstraintLayout main
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.groupTitle = groupTitle;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.containerStart = containerStart;
        this.pronText = pronText;
        this.containerEnd = containerEnd;
        this.meaningText = meaningText;
        this.main = main;
    }

    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, and the layout params on
        // the XML root are not applied because there is no parent to build them.
        return (LessonListItemBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_lesson_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given it supplies the layout params, and with attachToRoot true the new
        // view is also added to it.
        return (LessonListItemBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_lesson_list_item, root, attachToRoot, bindingComponent);
    }

    public static LessonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LessonListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from layout_lesson_list_item for the returned binding to be of this
        // type.
        return (LessonListItemBinding) ViewDataBinding.bind(bindingComponent, view, com.dorsara.cn.R.layout.layout_lesson_list_item);
    }
}
