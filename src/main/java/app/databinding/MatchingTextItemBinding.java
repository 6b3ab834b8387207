/*
 * Holds the views of the matching-text-item layout, a CardView and a YSTextview, together with a
 * bindable MatchState, and gives static ways to create the binding. The inflate overloads create a
 * fresh view tree, either detached or under a given parent. The bind overloads attach to a view
 * that already exists. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Each overload names the same layout resource and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.widget.MatchingItemView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract, so the concrete binding that implements setState is the one the inflate and bind calls
 * return.
 */
public abstract class MatchingTextItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final YSTextview text;
    @Bindable
    public MatchingItemView.MatchState state;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
     * binding can watch.
     */
    public MatchingTextItemBinding(Object _bindingComponent, View root, int localFieldCount, CardView card, YSTextview text) {
        super(_bindingComponent, root, localFieldCount);
        this.card = card;
        this.text = text;
    }

    @Nullable
    public MatchingItemView.MatchState getState() {
        return this.state;
    }

    public abstract void setState(@Nullable MatchingItemView.MatchState state);

    @NonNull
    public static MatchingTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatchingTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the item is inflated detached, which suits a
        // caller that adds it to a container itself.
        return (MatchingTextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_matching_text_item, (ViewGroup)null, false, _bindingComponent);
    }

    @NonNull
    public static MatchingTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MatchingTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // If root is given and attachToRoot is false, the parent is used for layout parameters
        // without adding the view to it.
        return (MatchingTextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_matching_text_item, root, attachToRoot, _bindingComponent);
    }

    public static MatchingTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchingTextItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from this layout, because the result is cast to
        // MatchingTextItemBinding.
        return (MatchingTextItemBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_matching_text_item);
    }
}
