/*
 * Binds fragment_q38_intro and exposes a LessonButton, a GradientLayout, a JAKanjiIntroView and
 * the RelativeLayout rootLayout. It also has one bindable CharacterViewModel variable, held in
 * mQvm. setQvm is abstract and implemented by the concrete subclass, while getQvm returns the
 * field. Entry points without a binding component use DataBindingUtil.getDefaultComponent() and
 * call deprecated overloads, which bind or inflate R.layout.fragment_q38_intro and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.CharacterViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.jaKanji.JAKanjiIntroView;

public abstract class Q38IntroFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final JAKanjiIntroView introView;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field is public and mutable, so a direct assignment skips setQvm and whatever the
     * subclass does there. Go through the setter, and expect null here before it is called.
     */
    @Bindable
    public CharacterViewModel mQvm;

    public Q38IntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LessonButton lessonButton, GradientLayout gradientLayout, JAKanjiIntroView introView,
            RelativeLayout rootLayout) {
        // Each argument is stored once in a final field, so the four references never change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.lessonButton = lessonButton;
        this.gradientLayout = gradientLayout;
        this.introView = introView;
        this.rootLayout = rootLayout;
    }

    public abstract void setQvm(@Nullable CharacterViewModel qvm);

    @Nullable
    public CharacterViewModel getQvm() {
        return mQvm;
    }

    public static Q38IntroFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Q38IntroFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only if the base class returns a Q38IntroFragmentBinding for this layout.
        // Any other binding type throws ClassCastException.
        return (Q38IntroFragmentBinding) bind(component, view, R.layout.fragment_q38_intro);
    }

    @NonNull
    public static Q38IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Q38IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Q38IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Q38IntroFragmentBinding) inflateInternal(inflater, R.layout.fragment_q38_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Q38IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attachment, so the root comes back unattached and without
        // LayoutParams derived from a parent.
        return (Q38IntroFragmentBinding) inflateInternal(inflater, R.layout.fragment_q38_intro, null, false, component);
    }
}
