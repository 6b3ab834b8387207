/*
 * Holds typed references to the hanzi text view and the FrameLayout container of
 * layout_split_word_view, with static factories that create or look up that binding. inflate
 * builds new views through ViewDataBinding.inflateInternal and bind wraps an existing view. The
 * forms without a bindingComponent forward to the deprecated ones with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SplitWordViewBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsara.cn.widget.MotherLocaleTextView hanzi;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Subclasses must pass hanzi first, then container.
     */
    public SplitWordViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorsara.cn.widget.MotherLocaleTextView hanzi
        , android.widget.FrameLayout container
    ) {
        // Both fields are final and assigned only here, after the superclass constructor has taken
        // the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.hanzi = hanzi;
        this.container = container;
    }

    @NonNull
    public static SplitWordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplitWordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation: with no parent, the layout params on the XML root are not applied.
        return (SplitWordViewBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_split_word_view, null, false, bindingComponent);
    }

    @NonNull
    public static SplitWordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplitWordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the new view to root; false only uses root for layout params.
        return (SplitWordViewBinding) ViewDataBinding.inflateInternal(inflater, com.dorsara.cn.R.layout.layout_split_word_view, root, attachToRoot, bindingComponent);
    }

    public static SplitWordViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplitWordViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view has to come from layout_split_word_view for the cast to this type to hold.
        return (SplitWordViewBinding) ViewDataBinding.bind(bindingComponent, view, com.dorsara.cn.R.layout.layout_split_word_view);
    }
}
