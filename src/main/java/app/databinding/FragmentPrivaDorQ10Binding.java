/*
 * Binds the fragment_ko_letter_q10_fragment layout, which has an audio button, an image, a text
 * view, a recycler view inside a nested scroll view, a SemiSquareButton and a check button. It
 * also holds three bindable variables: a KanaFixOptionAdapter, an OnCompleteListener and a
 * ChoiceViewModel3. A caller gets the binding from one of the factories, which all end in
 * ViewDataBinding.bind or inflateInternal with that layout, and then calls the three setters so
 * the layout's expressions can read those values. Each getter returns the stored field, which
 * stays null until its setter or a direct assignment fills it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter3.KanaFixOptionAdapter;
import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.quiz.viewmodel2.ChoiceViewModel3;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Same views as FragmentTalraRiaQ10Binding, but adapter is a KanaFixOptionAdapter and questionVM is
 * a ChoiceViewModel3. Code typed to one of these bindings cannot set up the other.
 */
public abstract class FragmentPrivaDorQ10Binding extends ViewDataBinding {

    @Bindable
    public KanaFixOptionAdapter adapter;

    @Bindable
    public OnCompleteListener audioCallback;

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final LessonButton checkButton;

    @NonNull
    public final RCImageView image;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SemiSquareButton semiSquareButton;

    @NonNull
    public final YSTextview transText;

    @Bindable
    public ChoiceViewModel3 questionVM;

    /**
     * The eight view types all differ, so passing them in the wrong order fails to compile rather
     * than swapping views, unless one of the custom widget types extends another.
     */
    public FragmentPrivaDorQ10Binding(Object obj, View view, int i, NoRippleAudioButton noRippleAudioButton, SemiSquareButton semiSquareButton, LessonButton checkButton, RCImageView image, RelativeLayout main, RecyclerView recyclerView, NestedScrollView nestedScrollView, YSTextview ySTextview) {
        super(obj, view, i);
        this.audioButton = noRippleAudioButton;
        this.semiSquareButton = semiSquareButton;
        this.checkButton = checkButton;
        this.image = image;
        this.main = main;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.transText = ySTextview;
    }

    public static FragmentPrivaDorQ10Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivaDorQ10Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // The cast requires that the binding mapped to R.layout.fragment_ko_letter_q10_fragment is
        // this class; a view from another layout makes it throw ClassCastException.
        return (FragmentPrivaDorQ10Binding) ViewDataBinding.bind(obj, view, R.layout.fragment_ko_letter_q10_fragment);
    }

    @NonNull
    public static FragmentPrivaDorQ10Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrivaDorQ10Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPrivaDorQ10Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentPrivaDorQ10Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ko_letter_q10_fragment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentPrivaDorQ10Binding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentPrivaDorQ10Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ko_letter_q10_fragment, null, false, obj);
    }

    @Nullable
    public KanaFixOptionAdapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public OnCompleteListener getAudioCallback() {
        return this.audioCallback;
    }

    @Nullable
    public ChoiceViewModel3 getQuestionVM() {
        return this.questionVM;
    }

    /**
     * Abstract, so how a new adapter affects the views is defined by the concrete binding the
     * library creates; null is allowed.
     */
    public abstract void setAdapter(@Nullable KanaFixOptionAdapter kanaFixOptionAdapter);

    /**
     * The callback type is BaseLessonFragment.OnCompleteListener, the same one
     * FragmentTalraRiaQ10Binding takes.
     */
    public abstract void setAudioCallback(@Nullable OnCompleteListener onCompleteListener);

    public abstract void setQuestionVM(@Nullable ChoiceViewModel3 choiceViewModel3);
}
