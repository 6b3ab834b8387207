/*
 * Binds fragment_q2003 and exposes seven view references plus two bindable variables: a
 * ReadingQuizViewModel in mQvm and an OptionAdapter in mAdapter. Callers set each variable through
 * its abstract setter, which the concrete subclass implements, and read it back through a getter
 * that returns the field. The bind and inflate overloads differ only in whether the caller
 * supplies the binding component and the parent. All of them end in the base class's bind or
 * inflateInternal with R.layout.fragment_q2003.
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

import app.lesson.adapter3.OptionAdapter;
import app.quiz.viewmodel.ReadingQuizViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public abstract class Q2003FragmentBinding extends ViewDataBinding {

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final YSTextview titleView;

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final YSTextview footerView;

    /**
     * Both bindable fields start as null and are public. Writing them directly skips setQvm and
     * setAdapter, and whatever the subclass does in those setters.
     */
    @Bindable
    public ReadingQuizViewModel mQvm;

    @Bindable
    public OptionAdapter mAdapter;

    public Q2003FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LessonButton lessonButton, YSTextview titleView, GradientLayout gradientLayout,
            RelativeLayout main, RecyclerView recyclerView, NestedScrollView scrollView,
            YSTextview footerView) {
        // titleView and footerView share the YSTextview type, so only argument order keeps them
        // apart. Swapping them still compiles but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.lessonButton = lessonButton;
        this.titleView = titleView;
        this.gradientLayout = gradientLayout;
        this.main = main;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.footerView = footerView;
    }

    public abstract void setQvm(@Nullable ReadingQuizViewModel qvm);

    @Nullable
    public ReadingQuizViewModel getQvm() {
        return mQvm;
    }

    /**
     * The annotation accepts null. getAdapter returns null until a value reaches mAdapter, so
     * callers that read it back must check for null.
     */
    public abstract void setAdapter(@Nullable OptionAdapter adapter);

    @Nullable
    public OptionAdapter getAdapter() {
        return mAdapter;
    }

    public static Q2003FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Q2003FragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base class returns a Q2003FragmentBinding for fragment_q2003. Any
        // other binding type throws ClassCastException.
        return (Q2003FragmentBinding) bind(component, view, R.layout.fragment_q2003);
    }

    @NonNull
    public static Q2003FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This goes through inflate(inflater, component), which uses no parent. The result is
        // detached and has no LayoutParams from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Q2003FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Q2003FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Q2003FragmentBinding) inflateInternal(inflater, R.layout.fragment_q2003, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Q2003FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (Q2003FragmentBinding) inflateInternal(inflater, R.layout.fragment_q2003, null, false, component);
    }
}
