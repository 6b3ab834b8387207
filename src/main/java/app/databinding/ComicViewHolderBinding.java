/*
 * Gives typed access to the six views of the comic_layout_viewholder layout: an icon image, a
 * Lottie animation view, a lock image, the root ConstraintLayout, a TopicProgress and a title
 * text. Callers reach these views without findViewById. Each factory either inflates that layout
 * or wraps a view already inflated from it, all through ViewDataBinding. Each overload without a
 * component argument forwards to its deprecated sibling with DataBindingUtil's default component.
 * The layout id therefore appears in three places that must agree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

public abstract class ComicViewHolderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LottieAnimationView boy;
    @NonNull
    public final ImageView lockBoy;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TopicProgress progressView;
    @NonNull
    public final YSTextview topicTitle;

    /**
     * Views are assigned by position. iconImage and lockBoy are both ImageView, so swapping
     * them still compiles but binds each field to the other view.
     */
    public ComicViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView iconImage,LottieAnimationView boy,ImageView lockBoy,ConstraintLayout main,TopicProgress progressView,YSTextview topicTitle
    ) {
        // super has to run before the final fields are assigned; the component and local field
        // count pass through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
		this.boy = boy;
        this.lockBoy = lockBoy;
        this.main = main;
        this.progressView = progressView;
        this.topicTitle = topicTitle;
    }
    @Deprecated
    @NonNull
    public static ComicViewHolderBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves the root detached, and LayoutInflater
        // then ignores the root's XML layout params until the view is added to a container.
        return (ComicViewHolderBinding)ViewDataBinding.<ComicViewHolderBinding>inflateInternal(inflater, R.layout.comic_layout_viewholder, null, false, component);
    }

    @NonNull
    public static ComicViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ComicViewHolderBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (ComicViewHolderBinding)ViewDataBinding.<ComicViewHolderBinding>inflateInternal(inflater, R.layout.comic_layout_viewholder, parent, attachToParent, component);
    }
    
    @NonNull
    public static ComicViewHolderBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true adds the new root to parent at once; callers whose container adds children
        // on its own should pass false.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static ComicViewHolderBinding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        return (ComicViewHolderBinding)ViewDataBinding.<ComicViewHolderBinding>bind(component, root, R.layout.comic_layout_viewholder);
    }

    public static ComicViewHolderBinding bind(@NonNull View root) {
        // Wraps a view already inflated from comic_layout_viewholder instead of inflating a new
        // one, so root should be that layout's top view.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    
}
