/*
 * Binds the reading_word_info_progress_view layout, giving typed access to a progress bar and four
 * text views. No bindable variables exist, so a caller gets the binding and then works with the
 * views directly. Every bind and inflate overload ends in a ViewDataBinding helper given
 * R.layout.reading_word_info_progress_view, and the result is cast to this type. The view fields
 * are final and set once, in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ProgressViewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView wordText;

    @NonNull
    public final TextView pinyinText;

    @NonNull
    public final TextView meaningText;

    @NonNull
    public final TextView hintText;

    public ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView wordText, TextView pinyinText, TextView meaningText, TextView hintText) {
        // The base constructor is called first with the component, the root and the local field
        // count, and the five views are then stored as given.
        super( _bindingComponent,  _root,  _localFieldCount);
        this.progressBar = progressBar;
        this.wordText = wordText;
        this.pinyinText = pinyinText;
        this.meaningText = meaningText;
        this.hintText = hintText;
    }

    public static ProgressViewBinding bind(@NonNull View view) {
        // Forwards to the component overload with DataBindingUtil's default component, which can
        // be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for this layout id, so pass the root view of
        // reading_word_info_progress_view.
        return ((ProgressViewBinding)bind( bindingComponent, view, R.layout.reading_word_info_progress_view));
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the work is handed to the component overload.
        return ((ProgressViewBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the new layout is also added to parent.
        return ((ProgressViewBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the inflated root receives no layout params from a container.
        return ((ProgressViewBinding)ViewDataBinding.inflateInternal( inflater, R.layout.reading_word_info_progress_view, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((ProgressViewBinding)ViewDataBinding.inflateInternal( inflater, R.layout.reading_word_info_progress_view, parent, attachToParent, bindingComponent));
    }

}
