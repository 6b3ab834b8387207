/*
 * Gives typed access to seven views of the fragment_base_letter_q5_fragment layout and to two
 * bindable variables, an option adapter and a choice view model. Callers first get a binding
 * through the static bind or inflate overloads, all of which end in ViewDataBinding helpers given
 * that layout id. They then set the variables through the abstract setters that a concrete
 * subclass implements. The getters only read the public fields, so they return whatever value was
 * last stored there, or null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;

import app.quiz.viewmodel2.ChoiceViewModel;
import app.lesson.adapter3.KanaOptionAdapter;

public abstract class BaseLetterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final SemiSquareButton nextButton;

    @NonNull
    public final LessonButton submitButton;

    @NonNull
    public final Guideline guide;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    public KanaOptionAdapter mAdapter;

    @Bindable
    public ChoiceViewModel mQuestionVM;

    public BaseLetterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NoRippleAudioButton audioButton, SemiSquareButton nextButton, LessonButton submitButton, Guideline guide, RelativeLayout main, RecyclerView recyclerView, NestedScrollView scrollView) {
        super( _bindingComponent,  _root,  _localFieldCount);
        this.audioButton = audioButton;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        this.guide = guide;
        this.main = main;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    /**
     * Abstract, so storing the adapter and scheduling a rebind are left to the concrete subclass.
     * The annotation allows null.
     */
    public abstract void setAdapter(@Nullable KanaOptionAdapter adapter);

    @Nullable
    public KanaOptionAdapter getAdapter() {
        // Returns the field as it stands, which is null until something assigns it.
        return mAdapter;
    }

    public abstract void setQuestionVM(@Nullable ChoiceViewModel questionVM);

    @Nullable
    public ChoiceViewModel getQuestionVM() {
        // Returns the field as it stands, so callers should expect null before setQuestionVM has
        // been used.
        return mQuestionVM;
    }

    public static BaseLetterFragmentBinding bind(@NonNull View view) {
        // Delegates with the DataBindingUtil default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLetterFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects the view to be the root of fragment_base_letter_q5_fragment, since the
        // binding is looked up by that layout id.
        return ((BaseLetterFragmentBinding)bind( bindingComponent, view, R.layout.fragment_base_letter_q5_fragment));
    }

    @NonNull
    public static BaseLetterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload.
        return ((BaseLetterFragmentBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static BaseLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the new layout is added to parent before the binding is
        // returned.
        return ((BaseLetterFragmentBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static BaseLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent leaves the inflated root without layout params taken from a container.
        return ((BaseLetterFragmentBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_base_letter_q5_fragment, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static BaseLetterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((BaseLetterFragmentBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_base_letter_q5_fragment, parent, attachToParent, bindingComponent));
    }

}
