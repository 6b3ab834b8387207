/*
 * Exposes three stacked ImageViews from the kanji_display_view layout, with no bindable variables
 * and no logic of its own. Callers build it with an inflate overload or attach it to an existing
 * root with bind. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to a deprecated overload, which hands the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class KanjiDisplayViewBinding extends ViewDataBinding {

    /**
     * 第一张图片
     */
    @NonNull
    public final ImageView bottomLayer;

    /**
     * 第二张图片
     */
    @NonNull
    public final ImageView middleLayer;

    /**
     * 第三张图片
     */
    @NonNull
    public final ImageView topLayer;

    public KanjiDisplayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bottomLayer, ImageView middleLayer, ImageView topLayer) {
        // All three view arguments are ImageView, so only their position decides which one becomes
        // bottomLayer, middleLayer or topLayer. Passing two of them swapped still compiles but
        // exchanges the layers.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayer = bottomLayer;
        this.middleLayer = middleLayer;
        this.topLayer = topLayer;
    }

    @NonNull
    public static KanjiDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches getRoot() wherever the layers should
        // appear.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KanjiDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KanjiDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three layer fields of the returned binding point into the tree just inflated from
        // kanji_display_view. They do not refer to views from any earlier inflation.
        return ViewDataBinding.<KanjiDisplayViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.kanji_display_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static KanjiDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<KanjiDisplayViewBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.kanji_display_view, null, false, component);
    }

    public static KanjiDisplayViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KanjiDisplayViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this class holds only if the view is the root of kanji_display_view.
        return (KanjiDisplayViewBinding)bind(component, view, com.dorsara.cn.R.layout.kanji_display_view);
    }
}
