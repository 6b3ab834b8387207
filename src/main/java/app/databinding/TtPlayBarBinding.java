/*
 * Keeps references to the thirteen views of the play-bar layout, with a top bar and a bottom bar
 * among them, for a subclass to use. Each reference is final and set once in the constructor. The
 * static methods inflate the layout or bind an existing view. The overloads that take no component
 * pass on DataBindingUtil.getDefaultComponent(), and the overloads that take one give the play-bar
 * layout id to the ViewDataBinding helpers. The result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class TtPlayBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout closeContainer;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final com.dorsara.cn.widget.RCRelativeLayout topPlayBar;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlLayout;
    @NonNull
    public final com.dorsara.cn.widget.GradientLayout progressBackground;
    @NonNull
    public final FrameLayout nextContainer;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final com.dorsara.cn.widget.RCRelativeLayout bottomPlayBar;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview titleText;
    @NonNull
    public final FrameLayout timeContainer;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview timeText;

    /**
     * Parameters are positional, and four of them are FrameLayouts and three are ImageViews.
     * Swapping, for example, closeContainer and coverContainer compiles but wires the wrong views.
     */
    public TtPlayBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout closeContainer
        , ImageView playIcon
        , com.dorsara.cn.widget.RCRelativeLayout topPlayBar
        , FrameLayout coverContainer
        , androidx.constraintlayout.widget.ConstraintLayout controlLayout
        , com.dorsara.cn.widget.GradientLayout progressBackground
        , FrameLayout nextContainer
        , ImageView nextIcon
        , com.dorsara.cn.widget.RCRelativeLayout bottomPlayBar
        , ImageView closeIcon
        , com.dorsara.cn.widget.YSTextview titleText
        , FrameLayout timeContainer
        , com.dorsara.cn.widget.YSTextview timeText
    ) {
        // The base class receives only the component, root and observable field count. The
        // thirteen views are kept by this class alone.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeContainer = closeContainer;
        this.playIcon = playIcon;
        this.topPlayBar = topPlayBar;
        this.coverContainer = coverContainer;
        this.controlLayout = controlLayout;
        this.progressBackground = progressBackground;
        this.nextContainer = nextContainer;
        this.nextIcon = nextIcon;
        this.bottomPlayBar = bottomPlayBar;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.timeContainer = timeContainer;
        // Each of the thirteen parameters is assigned to the field of the same name. A field left
        // out here would fail to compile, because all of them are final.
        this.timeText = timeText;
    }
    @NonNull
    public static TtPlayBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This path uses the default binding component and attaches the new root to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TtPlayBarBinding inflate(@NonNull LayoutInflater inflater) {
        // This path has no parent and does not attach, so the caller decides where the returned
        // root goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TtPlayBarBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TtPlayBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal with the play-bar layout id, which gives the
        // same thirteen views whichever way the bar is created.
        return ViewDataBinding.<TtPlayBarBinding>inflateInternal(inflater, R.layout.layout_tt_play_bar, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static TtPlayBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attaching turned off leaves the new root detached.
        return ViewDataBinding.<TtPlayBarBinding>inflateInternal(inflater, R.layout.layout_tt_play_bar, null, false, bindingComponent);
    }
    @Deprecated
    public static TtPlayBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the play-bar layout, or the cast throws ClassCastException.
        return (TtPlayBarBinding)bind(bindingComponent, view, R.layout.layout_tt_play_bar);
    }
}
