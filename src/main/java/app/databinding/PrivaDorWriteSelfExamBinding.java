/*
 * Holds a HeaderBar and two KanaWritingCard views of the activity_ko_letter_write_self_exam layout
 * as public final fields, with static factories to inflate or bind that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both with that same layout id. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The returned object is the concrete subclass matched to
 * the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.KanaWritingCard;

public abstract class PrivaDorWriteSelfExamBinding extends ViewDataBinding {
    @NonNull
    public final KanaWritingCard leftWritingCard;

    @NonNull
    public final HeaderBar headerBar;

    @NonNull
    public final KanaWritingCard rightWritingCard;

    /**
     * Runs the ViewDataBinding constructor first, then stores the views. leftWritingCard and
     * rightWritingCard share a type, so swapping the first and third view arguments compiles but
     * puts each card in the other's field.
     */
    public PrivaDorWriteSelfExamBinding(Object _bindingComponent, View _root,
        int _localFieldCount, KanaWritingCard leftWritingCard,
        HeaderBar headerBar, KanaWritingCard rightWritingCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftWritingCard = leftWritingCard;
        this.headerBar = headerBar;
        this.rightWritingCard = rightWritingCard;
    }

    @NonNull
    public static PrivaDorWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivaDorWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. LayoutInflater ignores attachToRoot when
        // root is null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivaDorWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is typed Object here and passed straight through to
        // inflateInternal.
        return androidx.databinding.ViewDataBinding.<PrivaDorWriteSelfExamBinding>inflateInternal(inflater, R.layout.activity_ko_letter_write_self_exam, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PrivaDorWriteSelfExamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PrivaDorWriteSelfExamBinding>inflateInternal(inflater, R.layout.activity_ko_letter_write_self_exam, null, false, component);
    }

    public static PrivaDorWriteSelfExamBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivaDorWriteSelfExamBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts whatever bind resolves for this layout id, so view must be that layout's root.
        return (PrivaDorWriteSelfExamBinding)bind(component, view, R.layout.activity_ko_letter_write_self_exam);
    }
}
