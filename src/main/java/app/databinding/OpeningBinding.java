/*
 * Binds the cl_opening layout: two YSTextview text fields around an AppCompatImageView icon, plus
 * a bindable ChapterCoverItem. The views are fixed at construction. The item lives in mVm, is read
 * through getVm, and is set through the abstract setVm, so how a new item reaches the views
 * depends on the concrete subclass. The static inflate and bind methods work like the other
 * bindings here, falling back to the default binding component when none is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.exercise.question.ChapterCoverItem;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class OpeningBinding extends ViewDataBinding {

    @NonNull
    public final YSTextview textTitle;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final YSTextview textSubtitle;

    @Bindable
    public ChapterCoverItem mVm;

    /**
     * textTitle and textSubtitle share a type, so passing them in the wrong order compiles but
     * swaps title and subtitle.
     */
    public OpeningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YSTextview textTitle, AppCompatImageView imageIcon, YSTextview textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageIcon = imageIcon;
        this.textSubtitle = textSubtitle;
    }

    /**
     * Accepts null; the implementing class chooses whether and when a new item is pushed into the
     * views.
     */
    public abstract void setVm(@Nullable ChapterCoverItem vm);

    @Nullable
    public ChapterCoverItem getVm() {
        // Reads the field directly with no copy, so callers get the same object that was last
        // stored.
        return mVm;
    }

    @NonNull
    public static OpeningBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OpeningBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking a caller-chosen component for inflating cl_opening,
        // optionally into root.
        return ViewDataBinding.<OpeningBinding>inflateInternal(inflater, R.layout.cl_opening, root, attachToRoot, component);
    }
    @NonNull
    public static OpeningBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OpeningBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<OpeningBinding>inflateInternal(inflater, R.layout.cl_opening, null, false, component);
    }

    public static OpeningBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OpeningBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from cl_opening and casts it to this
        // type.
        return (OpeningBinding)bind(component, view, R.layout.cl_opening);
    }

}
