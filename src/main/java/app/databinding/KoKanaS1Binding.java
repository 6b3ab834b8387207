/*
 * Binds the fragment_ko_kana_s1 layout, holding twenty-three view references and three bindable
 * variables: a PromptViewModel and two OnCompleteListener callbacks. The factories inflate that
 * layout or wrap an existing root through ViewDataBinding. Each component-free overload forwards
 * to a deprecated one using DataBindingUtil's default component. Values enter through abstract
 * setters that the concrete subclass implements, and the getters return the matching public
 * fields. Among the views are two audio buttons, two semi-square buttons, a character view, a
 * character grid, a formula view and a nested scroll view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talraria.lesson.fragment.BaseLessonFragment.OnCompleteListener;
import app.quiz.viewmodel2.PromptViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.lesson.FormulaView;

public abstract class KoKanaS1Binding extends ViewDataBinding {
    // views
    @NonNull
    public final NoRippleAudioButton audioButton;
    @NonNull
    public final SemiSquareButton semiSquareButtonLeft;
    /**
     * divider is typed only as View, so any widget passed in this position is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final GradientLayout bg1;
    @NonNull
    public final LessonButton lessonButton;
    @NonNull
    public final NoRippleAudioButton charAudioButton;
    @NonNull
    public final SemiSquareButton semiSquareButtonRight;
    @NonNull
    public final YSTextview charHint;
    @NonNull
    public final ConstraintLayout charInfoLayout;
    @NonNull
    public final YSTextview subtitleText;
    @NonNull
    public final YSTextview characterText;
    @NonNull
    public final CharacterView charView;
    @NonNull
    public final FormulaView formulaView;
    @NonNull
    public final CharacterGrid grid;
    @NonNull
    public final YSTextview hint;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final YSTextview meme;
    @NonNull
    public final YSTextview descriptionText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final YSTextview footerText;
    // variables
    @Bindable public PromptViewModel mQuestionVM;
    /**
     * The two callbacks share the OnCompleteListener type and have separate setters; nothing here
     * ties setAudioCallback to one audio button or setAudioCallback1 to the other.
     */
    @Bindable public OnCompleteListener mAudioCallback;
    @Bindable public OnCompleteListener mAudioCallback1;

    /**
     * Twenty-three views are assigned by position. Seven are YSTextview and three are
     * ConstraintLayout, and there are two each of NoRippleAudioButton and SemiSquareButton.
     * Swapping two of the same type still compiles but binds each field to the other view.
     */
    public KoKanaS1Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,NoRippleAudioButton audioButton,SemiSquareButton semiSquareButtonLeft,View divider,GradientLayout bg1,LessonButton lessonButton,NoRippleAudioButton charAudioButton,SemiSquareButton semiSquareButtonRight,YSTextview charHint,ConstraintLayout charInfoLayout,YSTextview subtitleText,YSTextview characterText,CharacterView charView,FormulaView formulaView,CharacterGrid grid,YSTextview hint,ImageView image,ConstraintLayout contentLayout,LinearLayout linearLayout,ConstraintLayout bottomLayout,YSTextview meme,YSTextview descriptionText,NestedScrollView scrollView,YSTextview footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioButton = audioButton;
		this.semiSquareButtonLeft = semiSquareButtonLeft;
		this.divider = divider;
		this.bg1 = bg1;
		this.lessonButton = lessonButton;
		this.charAudioButton = charAudioButton;
		this.semiSquareButtonRight = semiSquareButtonRight;
		this.charHint = charHint;
		this.charInfoLayout = charInfoLayout;
		this.subtitleText = subtitleText;
		this.characterText = characterText;
		this.charView = charView;
		this.formulaView = formulaView;
		this.grid = grid;
		this.hint = hint;
		this.image = image;
		this.contentLayout = contentLayout;
		this.linearLayout = linearLayout;
		this.bottomLayout = bottomLayout;
		this.meme = meme;
		this.descriptionText = descriptionText;
		this.scrollView = scrollView;
		this.footerText = footerText;
    }
    @Deprecated
    @NonNull
    public static KoKanaS1Binding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params from XML are not applied until
        // the view is added to a container.
        return (KoKanaS1Binding)ViewDataBinding.<KoKanaS1Binding>inflateInternal(inflater, R.layout.fragment_ko_kana_s1, null, false, component);
    }

    @NonNull
    public static KoKanaS1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static KoKanaS1Binding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (KoKanaS1Binding)ViewDataBinding.<KoKanaS1Binding>inflateInternal(inflater, R.layout.fragment_ko_kana_s1, parent, attachToParent, component);
    }
    
    @NonNull
    public static KoKanaS1Binding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent immediately; pass false when the container
        // adds the view itself, as a fragment's onCreateView normally does.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static KoKanaS1Binding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Wraps a view already inflated from fragment_ko_kana_s1 rather than inflating one, so no
        // parent or attach flag applies here.
        return (KoKanaS1Binding)ViewDataBinding.<KoKanaS1Binding>bind(component, root, R.layout.fragment_ko_kana_s1);
    }

    public static KoKanaS1Binding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Abstract, so the concrete subclass decides how the view model reaches the views;
     * getQuestionVM reads mQuestionVM, which Java starts at null.
     */
    public abstract void setQuestionVM(@Nullable PromptViewModel QuestionVM);

    @Nullable
    public PromptViewModel getQuestionVM() {
        return mQuestionVM;
    }

    public abstract void setAudioCallback(@Nullable OnCompleteListener AudioCallback);

    @Nullable
    public OnCompleteListener getAudioCallback() {
        return mAudioCallback;
    }

    public abstract void setAudioCallback1(@Nullable OnCompleteListener AudioCallback1);

    @Nullable
    public OnCompleteListener getAudioCallback1() {
        // Returns null until mAudioCallback1 is assigned, since Java starts the field at null.
        return mAudioCallback1;
    }
}
