/*
 * Abstract binding for layout_walkman_lyric_item that holds five views as public final fields: a
 * FrameLayout, two LinearLayouts, a ReadingView and a YSTextview. Its inflate and bind factories
 * supply DataBindingUtil's default component when the caller gives none. They then delegate to
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result back to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.reading.ReadingView;
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutWalkmanLyricItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout jump;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ReadingView sentenceLayout;

    @NonNull
    public final YSTextview transLayout;

    /**
     * There is no separate root view parameter, so the item's outer view is reached only through
     * getRoot(). The parameter order matches the field order, and callers pass views already cast
     * to these types.
     */
    public LayoutWalkmanLyricItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout jump, LinearLayout leftContainer,
            LinearLayout rightContainer, ReadingView sentenceLayout, YSTextview transLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jump = jump;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.sentenceLayout = sentenceLayout;
        this.transLayout = transLayout;
    }

    @NonNull
    public static LayoutWalkmanLyricItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWalkmanLyricItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWalkmanLyricItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false sizes the inflated view with root's layout
        // params but does not add it to root.
        return (LayoutWalkmanLyricItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_walkman_lyric_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutWalkmanLyricItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, LayoutInflater ignores the layout params declared on the layout's root
        // element.
        return (LayoutWalkmanLyricItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_walkman_lyric_item, null, false, bindingComponent);
    }

    public static LayoutWalkmanLyricItemBinding bind(@NonNull View view) {
        // DataBindingUtil's default component stays null unless the app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalkmanLyricItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (LayoutWalkmanLyricItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_walkman_lyric_item);
    }
}
