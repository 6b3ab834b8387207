/*
 * Holds one typed handle, a TextureView, for R.layout.layout_video_view, plus static factories
 * that bind an existing view or inflate that layout. Each overload without a component uses
 * DataBindingUtil's default and ends in the library's bind or inflateInternal, casting the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class VideoViewBinding extends ViewDataBinding
{
    @NonNull
    public final TextureView videoView;
    
    /**
     * n goes to the superclass as its local field count; videoView is stored as given.
     */
    public VideoViewBinding(final Object o, final View view, final int n, final TextureView videoView) {
        super(o, view, n);
        this.videoView = videoView;
    }
    
    @Deprecated
    public static VideoViewBinding bind(@NonNull final View view, @Nullable final Object o) {
        return (VideoViewBinding)ViewDataBinding.bind(o, view, R.layout.layout_video_view);
    }
    
    public static VideoViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static VideoViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // b is attachToParent; when it is false, a non-null viewGroup still supplies the root's
        // LayoutParams.
        return (VideoViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_video_view, viewGroup, b, o);
    }
    
    @NonNull
    public static VideoViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static VideoViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static VideoViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With a null parent, the root is not attached and gets no LayoutParams from its layout_
        // attributes.
        return (VideoViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_video_view, null, false, o);
    }
}
