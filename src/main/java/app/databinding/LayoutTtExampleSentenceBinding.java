/*
 * Abstract binding for layout_tt_example_sentence that keeps five views as final public fields: an
 * ImageView, three YSTextviews and a plain View. Static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given. They then pass through to
 * ViewDataBinding with R.layout.layout_tt_example_sentence and cast the returned binding to this
 * type.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class LayoutTtExampleSentenceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final YSTextview trans;

    @NonNull
    public final YSTextview exampleText;

    @NonNull
    public final YSTextview exampleTranslation;

    /**
     * This is held separately from the _root given to the superclass, so it is not guaranteed to
     * be the view returned by getRoot().
     */
    @NonNull
    public final View container;

    /**
     * The parameter order is exampleText, exampleTranslation, trans, which differs from the
     * field declaration order. Subclasses must pass the views in this order.
     */
    public LayoutTtExampleSentenceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View container, ImageView errorIcon, YSTextview exampleText,
            YSTextview exampleTranslation, YSTextview trans) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.errorIcon = errorIcon;
        this.exampleText = exampleText;
        this.exampleTranslation = exampleTranslation;
        this.trans = trans;
    }

    @NonNull
    public static LayoutTtExampleSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and no parent layout params
        // are applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTtExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTtExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root, but the returned binding
        // still refers to the inflated layout's views rather than to root.
        return (LayoutTtExampleSentenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tt_example_sentence, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutTtExampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutTtExampleSentenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tt_example_sentence, null, false, bindingComponent);
    }

    public static LayoutTtExampleSentenceBinding bind(@NonNull View view) {
        // The view must have been inflated from layout_tt_example_sentence for
        // ViewDataBinding.bind to build this binding from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTtExampleSentenceBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the binding built for this layout id is of
        // another type.
        return (LayoutTtExampleSentenceBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_tt_example_sentence);
    }
}
