/*
 * Binds fragment_ja_kana_q4_fragment to nine view references and three bindable variables. The
 * variables are a ChoiceQuestionViewModel, a KanaOptionAdapter3 and a
 * BaseLessonFragment.OnCompleteListener for audio. Each variable has an abstract setter for the
 * concrete subclass to implement and a getter that returns its m-prefixed field. The bind and
 * inflate overloads without a component supply DataBindingUtil.getDefaultComponent() and call
 * deprecated overloads. Those overloads pass the layout id to the ViewDataBinding base and cast
 * the result.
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

import app.talraria.lesson.fragment.BaseLessonFragment;
import app.privador.viewmodel.ChoiceQuestionViewModel;
import app.lesson.adapter3.KanaOptionAdapter3;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class TalraRiaQ4FragmentBinding extends ViewDataBinding {

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final SemiSquareButton semiSquareButton;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final RCImageView image;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final YSTextview titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final YSTextview footerView;

    /**
     * The question model and adapter start as null. Writing these public fields directly skips
     * setQuestionVM and setAdapter, and whatever the subclass does in them.
     */
    @Bindable
    public ChoiceQuestionViewModel mQuestionVM;

    @Bindable
    public KanaOptionAdapter3 mAdapter;

    /**
     * This listener is kept by a strong reference until setAudioCallback replaces it. Anything the
     * listener captures stays reachable for as long as this binding is.
     */
    @Bindable
    public BaseLessonFragment.OnCompleteListener mAudioCallback;

    public TalraRiaQ4FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoRippleAudioButton audioButton, SemiSquareButton semiSquareButton,
            LessonButton lessonButton, RCImageView image, RelativeLayout main,
            YSTextview titleView, RecyclerView recyclerView, NestedScrollView scrollView,
            YSTextview footerView) {
        // titleView and footerView share the YSTextview type, so swapped arguments compile but
        // bind the wrong views. The constructor only stores references and does no lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioButton = audioButton;
        this.semiSquareButton = semiSquareButton;
        this.lessonButton = lessonButton;
        this.image = image;
        this.main = main;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.footerView = footerView;
    }

    /**
     * The annotation accepts null. getQuestionVM returns null until mQuestionVM has been written.
     */
    public abstract void setQuestionVM(@Nullable ChoiceQuestionViewModel questionVM);

    @Nullable
    public ChoiceQuestionViewModel getQuestionVM() {
        return mQuestionVM;
    }

    public abstract void setAdapter(@Nullable KanaOptionAdapter3 adapter);

    @Nullable
    public KanaOptionAdapter3 getAdapter() {
        return mAdapter;
    }

    public abstract void setAudioCallback(@Nullable BaseLessonFragment.OnCompleteListener audioCallback);

    @Nullable
    public BaseLessonFragment.OnCompleteListener getAudioCallback() {
        return mAudioCallback;
    }

    public static TalraRiaQ4FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TalraRiaQ4FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only if the base class returns a TalraRiaQ4FragmentBinding for
        // fragment_ja_kana_q4_fragment. Any other binding type throws ClassCastException.
        return (TalraRiaQ4FragmentBinding) bind(component, view, R.layout.fragment_ja_kana_q4_fragment);
    }

    @NonNull
    public static TalraRiaQ4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TalraRiaQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and only adds the default component. If root is
        // given and the flag is false, root only provides LayoutParams.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TalraRiaQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TalraRiaQ4FragmentBinding) inflateInternal(inflater, R.layout.fragment_ja_kana_q4_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TalraRiaQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the returned root itself.
        return (TalraRiaQ4FragmentBinding) inflateInternal(inflater, R.layout.fragment_ja_kana_q4_fragment, null, false, component);
    }
}
