/*
 * Holds typed references to the CardView and AppCompatImageView of layout_reading_trans_button and
 * provides static factories for that binding. inflate creates the views through
 * ViewDataBinding.inflateInternal, and bind wraps views that already exist. The forms without a
 * bindingComponent forward to the deprecated ones using DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReadingTransButtonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    /**
     * Subclasses pass cardView and then imageView; both are final and set once here.
     */
    public ReadingTransButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @NonNull
    public static ReadingTransButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingTransButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view itself.
        return (ReadingTransButtonBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_reading_trans_button, null, false, bindingComponent);
    }

    @NonNull
    public static ReadingTransButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so this form and the deprecated one give the same
        // result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingTransButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root, when given, provides layout params for the inflated root; attachToRoot true also
        // adds the view to root.
        return (ReadingTransButtonBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_reading_trans_button, root, attachToRoot, bindingComponent);
    }

    public static ReadingTransButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadingTransButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when view was inflated from layout_reading_trans_button.
        return (ReadingTransButtonBinding) ViewDataBinding.bind(bindingComponent, view, com.dorsara.cn.R.layout.layout_reading_trans_button);
    }
}
