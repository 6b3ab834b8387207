/*
 * Holds the single pic image view of the cl_pic layout and a bindable mVm of type
 * PictureMarginItem. The inflate overloads end in inflateInternal and the bind overloads in
 * ViewDataBinding.bind, each with the cl_pic layout id and the default component unless one is
 * given. Subclasses define setVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

import app.exercise.question.PictureMarginItem;

public abstract class PicBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView pic;

    /**
     * Never assigned in this class; getVm returns it as is, which is null until something stores a
     * value.
     */
    @Bindable
    public PictureMarginItem mVm;

    public PicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView pic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pic = pic;
    }

    @NonNull
    public static PicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the caller attaches the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PicBinding>inflateInternal(inflater, R.layout.cl_pic, root, attachToRoot
                , component);
    }

    @NonNull
    public static PicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PicBinding>inflateInternal(inflater, R.layout.cl_pic, null, false
                , component);
    }

    public static PicBinding bind(@NonNull View view) {
        // Binds to views already inflated from cl_pic instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PicBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (PicBinding)bind(component, view, R.layout.cl_pic);
    }

    /**
     * Implemented by subclasses; whether it also updates mVm or requests a rebind is decided
     * there.
     */
    public abstract void setVm(@Nullable PictureMarginItem vm);

    @Nullable
    public PictureMarginItem getVm() {
        return mVm;
    }
}
