/*
 * Holds typed references to six views of the chicken_view layout, a gradient layout, a lesson
 * button, a card, two images and a label. It offers static ways to obtain them: inflate the
 * layout, with or without a parent group, or bind a view that has already been inflated. Each path
 * hands a binding component to ViewDataBinding, which uses the default component when the caller
 * gives none. ViewDataBinding then builds the binding class tied to the layout id, and that class
 * fills these final fields through the constructor. No bindable variable is declared, so the class
 * serves only for view lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;

public abstract class ChickenViewBinding extends ViewDataBinding {

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final TextView textLabel;

    /**
     * Arguments fill the fields by position; imageStart and imageEnd share a type, so a caller
     * that swaps them still compiles but puts each image in the other's field.
     */
    public ChickenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GradientLayout gradientLayout, LessonButton lessonButton, CardView cardView,
            ImageView imageStart, ImageView imageEnd, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientLayout = gradientLayout;
        this.lessonButton = lessonButton;
        this.cardView = cardView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textLabel = textLabel;
    }

    @NonNull
    public static ChickenViewBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters for the inflated
        // root, and the caller must add the root to a parent itself.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChickenViewBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated variant lets the caller pass its own component; inflateInGroup reaches
        // here with DataBindingUtil's default one.
        return ViewDataBinding.<ChickenViewBinding>inflateInternal(inflater, R.layout.chicken_view, root, attachToRoot, component);
    }
    @NonNull
    public static ChickenViewBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChickenViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root gets no layout parameters from a
        // parent and is not attached anywhere.
        return ViewDataBinding.<ChickenViewBinding>inflateInternal(inflater, R.layout.chicken_view, null, false, component);
    }

    public static ChickenViewBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChickenViewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view, and the
        // result is cast to this type.
        return (ChickenViewBinding)bind(component, view, R.layout.chicken_view);
    }

}
