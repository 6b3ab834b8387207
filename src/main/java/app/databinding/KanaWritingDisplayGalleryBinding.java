/*
 * Holds a typed reference to the single FrameLayout of the layout_kana_writing_display_gallery
 * layout. Instances are created either by inflating that layout through the inflate overloads or
 * by binding a view already inflated from it. Each route goes through ViewDataBinding with the
 * same layout id before the cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class KanaWritingDisplayGalleryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout galleryContainer;

    /**
     * galleryContainer is kept exactly as passed; nothing here checks it for null despite the
     * annotation.
     */
    public KanaWritingDisplayGalleryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout galleryContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryContainer = galleryContainer;
    }

    @NonNull
    public static KanaWritingDisplayGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KanaWritingDisplayGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KanaWritingDisplayGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (KanaWritingDisplayGalleryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kana_writing_display_gallery, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static KanaWritingDisplayGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses the same layout id as the other factories. With no parent, the root view's layout_
        // attributes are not applied.
        return (KanaWritingDisplayGalleryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kana_writing_display_gallery, null, false, bindingComponent);
    }

    public static KanaWritingDisplayGalleryBinding bind(@NonNull View view) {
        // The view must be the root of an inflated layout_kana_writing_display_gallery.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KanaWritingDisplayGalleryBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (KanaWritingDisplayGalleryBinding)bind(bindingComponent, view, R.layout.layout_kana_writing_display_gallery);
    }
}
