/*
 * Binds fragment_ko_letter_q4_fragment to nine view references and three bindable variables: a
 * question view model, an option adapter and an audio OnCompleteListener from BaseLessonFragment.
 * Each variable sits in an m-prefixed public field. A concrete subclass writes it through an
 * abstract setter, and a plain getter returns it. The static bind and inflate overloads fall back
 * to DataBindingUtil.getDefaultComponent() when no component is given. They then ask the
 * ViewDataBinding base to bind or inflate the layout id and cast the result.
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
import app.lesson.adapter3.KanaFixOptionAdapter;
import app.quiz.viewmodel2.ChoiceViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binding for fragment_ko_letter_q4_fragment. It has the same nine view fields as
 * TalraRiaQ4FragmentBinding, but its bindable variables are typed ChoiceViewModel2 and
 * KanaFixOptionAdapter, so instances of one cannot be passed to the other.
 */
public abstract class PrivaDorQ4FragmentBinding extends ViewDataBinding {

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
     * Null until a value is stored. A direct assignment to this public field skips setQuestionVM
     * and anything the subclass does there.
     */
    @Bindable
    public ChoiceViewModel2 mQuestionVM;

    @Bindable
    public KanaFixOptionAdapter mAdapter;

    /**
     * The binding holds this listener by a plain strong reference until setAudioCallback replaces
     * it. Any fragment or view the listener captures stays reachable as long as the binding does.
     */
    @Bindable
    public BaseLessonFragment.OnCompleteListener mAudioCallback;

    public PrivaDorQ4FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoRippleAudioButton audioButton, SemiSquareButton semiSquareButton,
            LessonButton lessonButton, RCImageView image, RelativeLayout main,
            YSTextview titleView, RecyclerView recyclerView, NestedScrollView scrollView,
            YSTextview footerView) {
        // titleView and footerView are both YSTextview. Passing them swapped still compiles but
        // wires the title and footer fields to the wrong views, so argument order must follow the
        // field list.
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
     * Set the question view model and adapter through their setters so the concrete class can
     * react to each change. The getters only return the fields.
     */
    public abstract void setQuestionVM(@Nullable ChoiceViewModel2 questionVM);

    @Nullable
    public ChoiceViewModel2 getQuestionVM() {
        return mQuestionVM;
    }

    public abstract void setAdapter(@Nullable KanaFixOptionAdapter adapter);

    @Nullable
    public KanaFixOptionAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setAudioCallback(@Nullable BaseLessonFragment.OnCompleteListener audioCallback);

    @Nullable
    public BaseLessonFragment.OnCompleteListener getAudioCallback() {
        return mAudioCallback;
    }

    public static PrivaDorQ4FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivaDorQ4FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only if the base class returns a PrivaDorQ4FragmentBinding for
        // fragment_ko_letter_q4_fragment. Any other binding type throws ClassCastException, while
        // a null result passes through as null.
        return (PrivaDorQ4FragmentBinding) bind(component, view, R.layout.fragment_ko_letter_q4_fragment);
    }

    @NonNull
    public static PrivaDorQ4FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrivaDorQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivaDorQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot on unchanged. With attachToRoot true and a non-null root,
        // the inflated layout is added to root.
        return (PrivaDorQ4FragmentBinding) inflateInternal(inflater, R.layout.fragment_ko_letter_q4_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PrivaDorQ4FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no LayoutParams
        // derived from a parent.
        return (PrivaDorQ4FragmentBinding) inflateInternal(inflater, R.layout.fragment_ko_letter_q4_fragment, null, false, component);
    }
}
