/*
 * Binds the fragment_q17 layout: a title, an audio button, a flow layout, a recycler view inside a
 * nested scroll view and a lesson button, among other containers. It also holds two bindable
 * variables, an OptionAdapter and a ChoiceViewModel named qvm. The factories get the binding from
 * an existing view or by inflating the layout, and each short form passes DataBindingUtil's
 * default component to its deprecated With form. After creation the caller sets the adapter and
 * qvm through the abstract setters, and the getters return whatever was last stored.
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

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ChoiceViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentQ17Binding extends ViewDataBinding {

    /**
     * Being public, the field can be written directly, which skips setAdapter and any view update
     * it triggers.
     */
    @Bindable
    public OptionAdapter adapter;

    @NonNull
    public final NoRippleAudioButton playBtnIcon;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final PowerFlowLayout flowLayout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final SemiSquareButton semiSquareButton;

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final YSTextview titleView;

    @Bindable
    public ChoiceViewModel qvm;

    /**
     * The eleven view arguments are mapped by position, in an order that starts with lessonButton
     * and powerFlowLayout rather than following the field declarations. NestedScrollView is a
     * FrameLayout, so nestedScrollView passed in the frameLayout slot would still compile. A
     * custom widget that extends another listed type could be swapped the same way.
     */
    public FragmentQ17Binding(Object obj, View view, int i, LessonButton lessonButton, PowerFlowLayout powerFlowLayout, GradientLayout gradientLayout, RelativeLayout main, ConstraintLayout constraintLayout, SemiSquareButton semiSquareButton, FrameLayout frameLayout, NoRippleAudioButton playBtnIcon, RecyclerView recyclerView, NestedScrollView nestedScrollView, YSTextview ySTextview) {
        super(obj, view, i);
        this.lessonButton = lessonButton;
        this.flowLayout = powerFlowLayout;
        this.gradientLayout = gradientLayout;
        this.main = main;
        this.constraintContainer = constraintLayout;
        this.semiSquareButton = semiSquareButton;
        this.frameLayout = frameLayout;
        this.playBtnIcon = playBtnIcon;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.titleView = ySTextview;
    }

    public static FragmentQ17Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQ17Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (FragmentQ17Binding) ViewDataBinding.bind(obj, view, R.layout.fragment_q17);
    }

    @NonNull
    public static FragmentQ17Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQ17Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attachToParent flag: true adds the root to viewGroup, while false only uses
        // viewGroup to build the root's layout parameters.
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQ17Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentQ17Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_q17, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentQ17Binding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // root is placed in a container.
        return (FragmentQ17Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_q17, null, false, obj);
    }

    @Nullable
    public OptionAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public ChoiceViewModel getQvm() {
        return this.qvm;
    }

    /**
     * Abstract, so how a new adapter affects the views is up to the concrete binding; null is
     * accepted.
     */
    public abstract void setAdapter(@Nullable OptionAdapter optionAdapter);

    public abstract void setQvm(@Nullable ChoiceViewModel choiceViewModel);
}
