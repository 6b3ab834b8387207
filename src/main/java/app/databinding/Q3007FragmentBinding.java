/*
 * Binds fragment_q3007 and holds eleven view references, among them a CharacterView, a
 * CharacterGrid, a KanaDisplayLevelBtn and a SemiSquareButton. It also has one bindable
 * ButtonStateViewModel variable. The view model comes in through the abstract setVm, whose body
 * lives in the concrete subclass, and getVm returns the stored mVm field. The default-component
 * overloads of bind and inflate call deprecated overloads, which pass R.layout.fragment_q3007 to
 * the base class and cast its result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.KanaDisplayLevelBtn;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q3007FragmentBinding extends ViewDataBinding {

    /**
     * rootLayout and contentLayout are both ConstraintLayout and refer to separate views. Only the
     * constructor's argument order tells them apart.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final CharacterView characterView;

    @NonNull
    public final KanaDisplayLevelBtn displayBtn;

    @NonNull
    public final CharacterGrid characterGrid;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * subTitle3007, title and title3007 are YSTextview, but subtitle is declared as a plain
     * TextView. Code that needs YSTextview methods cannot call them on subtitle without a cast.
     */
    @NonNull
    public final YSTextview subTitle3007;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final SemiSquareButton swipeBtn;

    @NonNull
    public final YSTextview title;

    @NonNull
    public final YSTextview title3007;

    @Bindable
    public ButtonStateViewModel mVm;

    public Q3007FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, LessonButton lessonButton, CharacterView characterView,
            KanaDisplayLevelBtn displayBtn, CharacterGrid characterGrid,
            ConstraintLayout contentLayout, YSTextview subTitle3007, TextView subtitle,
            SemiSquareButton swipeBtn, YSTextview title, YSTextview title3007) {
        // The eleven views arrive in declaration order. There are three YSTextview and two
        // ConstraintLayout parameters, so swapping same-typed arguments compiles but wires the
        // wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.lessonButton = lessonButton;
        this.characterView = characterView;
        this.displayBtn = displayBtn;
        this.characterGrid = characterGrid;
        this.contentLayout = contentLayout;
        this.subTitle3007 = subTitle3007;
        this.subtitle = subtitle;
        this.swipeBtn = swipeBtn;
        this.title = title;
        this.title3007 = title3007;
    }

    /**
     * The annotation allows null. Until a value reaches mVm, getVm returns null, and a direct
     * write to that public field skips this setter.
     */
    public abstract void setVm(@Nullable ButtonStateViewModel vm);

    @Nullable
    public ButtonStateViewModel getVm() {
        return mVm;
    }

    public static Q3007FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Q3007FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (Q3007FragmentBinding) bind(component, view, R.layout.fragment_q3007);
    }

    @NonNull
    public static Q3007FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Q3007FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only fills in the default component, and keeps the caller's parent and attach flag as
        // given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Q3007FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Q3007FragmentBinding) inflateInternal(inflater, R.layout.fragment_q3007, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Q3007FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the returned root is unattached and its layout_ attributes are not
        // applied as LayoutParams.
        return (Q3007FragmentBinding) inflateInternal(inflater, R.layout.fragment_q3007, null, false, component);
    }
}
