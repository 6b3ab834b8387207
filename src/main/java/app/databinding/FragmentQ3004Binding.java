/*
 * Binds the fragment_q3004 layout, which has a character view, a title, a recycler view named rv
 * inside a nested scroll view, an answer container and a lesson button, together with a single
 * ButtonStateViewModel variable. The binding is created from an existing view or by inflating that
 * layout. Every factory without a component argument supplies DataBindingUtil's default component
 * and delegates to the deprecated With form, which calls ViewDataBinding directly. The view model
 * is then set through the abstract setVm and read back through getVm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for R.layout.fragment_q3004 with a single variable, vm. There is no adapter variable, so
 * rv does not get an adapter through this binding.
 */
public abstract class FragmentQ3004Binding extends ViewDataBinding {

    @NonNull
    public final CharacterView characterView;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @Bindable
    public ButtonStateViewModel vm;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final RelativeLayout answerContainer;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final YSTextview titleView;

    /**
     * The argument order starts with answerContainer, frameLayout and lessonButton. Callers must
     * follow this signature, not the order the fields are declared.
     */
    public FragmentQ3004Binding(Object obj, View view, int i, RelativeLayout answerContainer, FrameLayout frameLayout, LessonButton lessonButton, CharacterView characterView, GradientLayout gradientLayout, ConstraintLayout constraintLayout, RecyclerView rv, NestedScrollView nestedScrollView, YSTextview ySTextview) {
        // The view types are all distinct except that NestedScrollView is a FrameLayout, so the
        // frameLayout and nestedScrollView arguments could be swapped without a compile error.
        super(obj, view, i);
        this.answerContainer = answerContainer;
        this.frameLayout = frameLayout;
        this.lessonButton = lessonButton;
        this.characterView = characterView;
        this.gradientLayout = gradientLayout;
        this.constraintContainer = constraintLayout;
        this.rv = rv;
        this.scrollView = nestedScrollView;
        this.titleView = ySTextview;
    }

    public static FragmentQ3004Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQ3004Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // Throws ClassCastException if the binding mapped to the view's layout is not a
        // FragmentQ3004Binding, for example when the view was inflated from another layout.
        return (FragmentQ3004Binding) ViewDataBinding.bind(obj, view, R.layout.fragment_q3004);
    }

    @NonNull
    public static FragmentQ3004Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQ3004Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the root is attached to viewGroup now or only given its layout
        // parameters.
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQ3004Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentQ3004Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_q3004, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentQ3004Binding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root comes back unattached, so the caller must add getRoot() to a parent itself.
        return (FragmentQ3004Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_q3004, null, false, obj);
    }

    @Nullable
    public ButtonStateViewModel getVm() {
        return this.vm;
    }

    /**
     * Abstract; null is accepted, and what the views do with the new model is defined by the
     * concrete binding.
     */
    public abstract void setVm(@Nullable ButtonStateViewModel buttonStateViewModel);
}
