/*
 * Wraps the reading_tag_view layout, whose only exposed view is the StateLabelText tagLabel, and
 * provides inflate and bind entry points. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * inflateInternal or ViewDataBinding.bind with the reading_tag_view layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.StateLabelText;

public abstract class ReadingTagViewBinding extends ViewDataBinding {
    @NonNull
    public final StateLabelText tagLabel;

    public ReadingTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StateLabelText tagLabel
    ) {
        // The superclass is constructed before tagLabel, which is final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLabel = tagLabel;
    }

    @NonNull
    public static ReadingTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the returned root stays detached until the
        // caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReadingTagViewBinding>inflateInternal(inflater, R.layout.reading_tag_view, root, attachToRoot
                , component);
    }

    @NonNull
    public static ReadingTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root non-null but attachToRoot false, root only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReadingTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReadingTagViewBinding>inflateInternal(inflater, R.layout.reading_tag_view, null, false
                , component);
    }

    public static ReadingTagViewBinding bind(@NonNull View view) {
        // Binds to a view already inflated from reading_tag_view; no views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReadingTagViewBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (ReadingTagViewBinding)bind(component, view, R.layout.reading_tag_view);
    }
}
