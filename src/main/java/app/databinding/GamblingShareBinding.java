/*
 * Holds the seven views of the activity_gambling_share layout as public final fields and offers
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass that the data binding library matches to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class GamblingShareBinding extends ViewDataBinding {
    @NonNull
    public final LessonButton leftLessonButton;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final LessonButton rightLessonButton;

    @NonNull
    public final YSTextview titleText;

    @NonNull
    public final YSTextview subtitleText;

    /**
     * Calls the ViewDataBinding constructor first, then stores each view in parameter order. The
     * two LessonButton, two LinearLayout and two YSTextview parameters share types, so swapped
     * arguments compile but wire the wrong views.
     */
    public GamblingShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LessonButton leftLessonButton, LinearLayout leftContainer, ImageView shareIcon,
        LinearLayout rightContainer, LessonButton rightLessonButton, YSTextview titleText,
        YSTextview subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLessonButton = leftLessonButton;
        this.leftContainer = leftContainer;
        this.shareIcon = shareIcon;
        this.rightContainer = rightContainer;
        this.rightLessonButton = rightLessonButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static GamblingShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the root's XML layout params are not applied until it is added to
        // a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GamblingShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. LayoutInflater ignores attachToRoot when
        // root is null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamblingShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<GamblingShareBinding>inflateInternal(inflater, R.layout.activity_gambling_share, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GamblingShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<GamblingShareBinding>inflateInternal(inflater, R.layout.activity_gambling_share, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_gambling_share layout, because bind resolves
     * the binding by that layout id and the result is cast to this type.
     */
    public static GamblingShareBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamblingShareBinding bind(@NonNull View view, @Nullable Object component) {
        return (GamblingShareBinding)bind(component, view, R.layout.activity_gambling_share);
    }
}
