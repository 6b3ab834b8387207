/*
 * Holds the icon and text views of the share-item layout for a subclass to fill in. The static
 * factories either inflate that layout or bind an existing view to it. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which give the layout id to the
 * ViewDataBinding helpers.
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

import com.dorsara.cn.R;

public abstract class ShareItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final com.dorsara.cn.widget.YSTextview shareText;

    /**
     * The subclass passes the views in the order shareIcon and then shareText, together with its
     * own observable field count for the base class.
     */
    public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView shareIcon
        , com.dorsara.cn.widget.YSTextview shareText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIcon = shareIcon;
        this.shareText = shareText;
    }
    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root, adding the result to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the new root gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every path into this class uses the same layout id, so the views it returns always come
        // from the share-item layout.
        return ViewDataBinding.<ShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShareItemBinding>inflateInternal(inflater, R.layout.layout_share_item, null, false, bindingComponent);
    }
    @Deprecated
    public static ShareItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout. A view from another layout
        // gives a different binding type, and the cast then throws ClassCastException.
        return (ShareItemBinding)bind(bindingComponent, view, R.layout.layout_share_item);
    }
}
