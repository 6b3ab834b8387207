/*
 * Collects seven views of reading_step_layout: a card, a frame container, a text label and four
 * images. Two of the images are state icons, one is a lock and one is a first icon. Callers get
 * the binding by inflating the layout, into a parent or alone, or by binding an existing view.
 * ViewDataBinding builds the concrete binding for that layout id, using the default binding
 * component unless another is passed. All view fields are final and set once, and no variable is
 * bound, so the class only offers typed view lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class ReadingStepBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView statePassIcon;

    @NonNull
    public final ImageView stateUnlockIcon;

    @NonNull
    public final AppCompatTextView textLabel;

    /**
     * Four ImageView arguments sit among the seven, and each is matched by position; swapping
     * ivLock and statePassIcon at a call site compiles but shows the lock where the pass state
     * should be.
     */
    public ReadingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView iconFirst, ImageView ivLock,
            FrameLayout frameContainer, ImageView statePassIcon, ImageView stateUnlockIcon,
            AppCompatTextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconFirst = iconFirst;
        this.ivLock = ivLock;
        this.frameContainer = frameContainer;
        this.statePassIcon = statePassIcon;
        this.stateUnlockIcon = stateUnlockIcon;
        this.textLabel = textLabel;
    }

    @NonNull
    public static ReadingStepBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form; with attachToRoot true the inflated root is added to root,
        // otherwise root only gives layout parameters.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReadingStepBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that lets the caller choose the component used while inflating
        // reading_step_layout.
        return ViewDataBinding.<ReadingStepBinding>inflateInternal(inflater, R.layout.reading_step_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ReadingStepBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component, via the deprecated overload below.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReadingStepBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the root unattached and without
        // parent-derived layout parameters.
        return ViewDataBinding.<ReadingStepBinding>inflateInternal(inflater, R.layout.reading_step_layout, null, false, component);
    }

    public static ReadingStepBinding bindDefault(@NonNull View view) {
        // Wraps an already inflated view using DataBindingUtil's default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReadingStepBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library builds for the view, and the result is
        // cast to this type.
        return (ReadingStepBinding)bind(component, view, R.layout.reading_step_layout);
    }

}
