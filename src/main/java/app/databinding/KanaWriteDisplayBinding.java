/*
 * Exposes twelve views of the fragment_ja_kana_write_display_fragment layout, among them a
 * character view, a character grid, buttons and several text views, plus two bindable variables: a
 * JudgeViewModel and an OnCompleteListener. A binding is obtained through the static bind or
 * inflate overloads, each of which passes that layout id to a ViewDataBinding helper and casts the
 * result. The variables are meant to be supplied through the abstract setters, which a concrete
 * subclass implements. The getters read the public fields without any checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

import app.talraria.lesson.fragment.BaseLessonFragment;
import app.privador.viewmodel.JudgeViewModel;

public abstract class KanaWriteDisplayBinding extends ViewDataBinding {

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final SemiSquareButton nextButton;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final LessonButton submitButton;

    @NonNull
    public final CharacterView characterView;

    @NonNull
    public final CharacterGrid characterGrid;

    @NonNull
    public final YSTextview hint;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final YSTextview hintText;

    @NonNull
    public final YSTextview strokeText;

    @NonNull
    public final YSTextview resultText;

    @Bindable
    public JudgeViewModel mQuestionVM;

    @Bindable
    public BaseLessonFragment.OnCompleteListener mAudioCallback;

    public KanaWriteDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, NoRippleAudioButton audioButton, SemiSquareButton nextButton, View separator, LessonButton submitButton, CharacterView characterView, CharacterGrid characterGrid, YSTextview hint, ConstraintLayout leftPanel, ConstraintLayout rightPanel, YSTextview hintText, YSTextview strokeText, YSTextview resultText) {
        // The base class receives the component, the root and the observed field count before the
        // twelve views are stored in parameter order.
        super( _bindingComponent,  _root,  _localFieldCount);
        this.audioButton = audioButton;
        this.nextButton = nextButton;
        this.separator = separator;
        this.submitButton = submitButton;
        this.characterView = characterView;
        this.characterGrid = characterGrid;
        this.hint = hint;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.hintText = hintText;
        this.strokeText = strokeText;
        this.resultText = resultText;
    }

    /**
     * Abstract, so the subclass decides how a new model is stored and when views update. Null is
     * allowed.
     */
    public abstract void setQuestionVM(@Nullable JudgeViewModel questionVM);

    @Nullable
    public JudgeViewModel getQuestionVM() {
        // Returns the field unchanged, so expect null before a model is set.
        return mQuestionVM;
    }

    /**
     * Abstract like setQuestionVM. Null is allowed, which leaves no listener stored.
     */
    public abstract void setAudioCallback(@Nullable BaseLessonFragment.OnCompleteListener audioCallback);

    @Nullable
    public BaseLessonFragment.OnCompleteListener getAudioCallback() {
        // Returns whatever listener the field holds, which may be null.
        return mAudioCallback;
    }

    public static KanaWriteDisplayBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KanaWriteDisplayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding is found by this layout id and cast, so the view passed in should be the
        // root of fragment_ja_kana_write_display_fragment.
        return ((KanaWriteDisplayBinding)bind( bindingComponent, view, R.layout.fragment_ja_kana_write_display_fragment));
    }

    @NonNull
    public static KanaWriteDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the component overload.
        return ((KanaWriteDisplayBinding)inflate( inflater, DataBindingUtil.getDefaultComponent()));
    }

    @NonNull
    public static KanaWriteDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated layout is added to parent, and the binding
        // still wraps the layout's root.
        return ((KanaWriteDisplayBinding)inflate( inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static KanaWriteDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means no container supplies layout params for the new root.
        return ((KanaWriteDisplayBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_ja_kana_write_display_fragment, null, false, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static KanaWriteDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((KanaWriteDisplayBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_ja_kana_write_display_fragment, parent, attachToParent, bindingComponent));
    }

}
