/*
 * Binds the fragment_ja_kana_q10_fragment layout, which has an audio button, an image, a title, a
 * recycler view inside a nested scroll view, a SemiSquareButton and a lesson button. It also holds
 * three bindable variables: a KanaOptionAdapter3, an OnCompleteListener and a ChoiceViewModel2.
 * The factories create the binding from an existing view or by inflating that layout, and they
 * pass DataBindingUtil's default component when none is given. Callers then set the variables
 * through the abstract setters, and the getters return the stored fields, which are null until
 * set.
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

import app.lesson.adapter3.KanaOptionAdapter3;
import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.privador.viewmodel.ChoiceViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class FragmentTalraRiaQ10Binding extends ViewDataBinding {

    /**
     * Public, so it can be assigned without setAdapter, which skips whatever that setter does with
     * the views.
     */
    @Bindable
    public KanaOptionAdapter3 adapter;

    @Bindable
    public OnCompleteListener audioCallback;

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final RCImageView imageView;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SemiSquareButton semiSquareButton;

    @NonNull
    public final YSTextview titleView;

    @Bindable
    public ChoiceViewModel2 questionVM;

    /**
     * Views are stored by position in this order: audio button, SemiSquareButton, lesson button,
     * image, main, recycler view, scroll view, title. No two slots share a type, so a misordered
     * call fails to compile unless a custom widget extends another argument's type.
     */
    public FragmentTalraRiaQ10Binding(Object obj, View view, int i, NoRippleAudioButton noRippleAudioButton, SemiSquareButton semiSquareButton, LessonButton lessonButton, RCImageView rCImageView, RelativeLayout main, RecyclerView recyclerView, NestedScrollView nestedScrollView, YSTextview ySTextview) {
        super(obj, view, i);
        this.audioButton = noRippleAudioButton;
        this.semiSquareButton = semiSquareButton;
        this.lessonButton = lessonButton;
        this.imageView = rCImageView;
        this.main = main;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.titleView = ySTextview;
    }

    public static FragmentTalraRiaQ10Binding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTalraRiaQ10Binding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the binding mapped to R.layout.fragment_ja_kana_q10_fragment is this
        // class; a view from any other layout throws ClassCastException.
        return (FragmentTalraRiaQ10Binding) ViewDataBinding.bind(obj, view, R.layout.fragment_ja_kana_q10_fragment);
    }

    @NonNull
    public static FragmentTalraRiaQ10Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTalraRiaQ10Binding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the root is attached to viewGroup; when it is false, viewGroup is used
        // only for the root's layout parameters.
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTalraRiaQ10Binding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentTalraRiaQ10Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ja_kana_q10_fragment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentTalraRiaQ10Binding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentTalraRiaQ10Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_ja_kana_q10_fragment, null, false, obj);
    }

    @Nullable
    public KanaOptionAdapter3 getAdapter() {
        return this.adapter;
    }

    @Nullable
    public OnCompleteListener getAudioCallback() {
        return this.audioCallback;
    }

    @Nullable
    public ChoiceViewModel2 getQuestionVM() {
        return this.questionVM;
    }

    public abstract void setAdapter(@Nullable KanaOptionAdapter3 kanaOptionAdapter3);

    /**
     * Takes the same OnCompleteListener type as FragmentPrivaDorQ10Binding, so one callback object
     * can be passed to either binding.
     */
    public abstract void setAudioCallback(@Nullable OnCompleteListener onCompleteListener);

    /**
     * Requires a ChoiceViewModel2; null is accepted, and its effect on the views is defined by the
     * concrete binding.
     */
    public abstract void setQuestionVM(@Nullable ChoiceViewModel2 choiceViewModel2);
}
