/*
 * Binds the fragment_q11 layout, exposing ten views and one bindable WordQuestionViewModel2. Among
 * the views are a KeyboardlessEditText paired with a KeyboardFlowLayout, an RCImageView, a
 * LessonButton and a NestedScrollView. The static factories inflate or wrap that layout through
 * ViewDataBinding. Each default overload forwards to a deprecated one with DataBindingUtil's
 * default component. The view model enters through the abstract setQvm and is read back from mQvm.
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

import app.quiz.viewmodel.WordQuestionViewModel2;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.keyboard.KeyboardFlowLayout;
import com.dorsara.cn.widget.keyboard.KeyboardlessEditText;

public abstract class Q11Binding extends ViewDataBinding {
    // views
    @NonNull
    public final LessonButton backButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final GradientLayout gradientLayout;
    @NonNull
    public final RCImageView rcImageView;
    @NonNull
    public final KeyboardlessEditText editText;
    @NonNull
    public final KeyboardFlowLayout keyboardLayout;
    @NonNull
    public final RelativeLayout answerLayout;
    @NonNull
    public final YSTextview titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final YSTextview hintText;
    // variables
    @Bindable public WordQuestionViewModel2 mQvm;

    /**
     * Ten views are assigned by position. contentLayout and answerLayout are both RelativeLayout,
     * and titleText and hintText are both YSTextview, so swapping within a pair compiles but binds
     * the wrong view.
     */
    public Q11Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,LessonButton backButton,RelativeLayout contentLayout,GradientLayout gradientLayout,RCImageView rcImageView,KeyboardlessEditText editText,KeyboardFlowLayout keyboardLayout,RelativeLayout answerLayout,YSTextview titleText,NestedScrollView scrollView,YSTextview hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
		this.contentLayout = contentLayout;
		this.gradientLayout = gradientLayout;
		this.rcImageView = rcImageView;
		this.editText = editText;
		this.keyboardLayout = keyboardLayout;
		this.answerLayout = answerLayout;
		this.titleText = titleText;
		this.scrollView = scrollView;
		this.hintText = hintText;
    }
    @Deprecated
    @NonNull
    public static Q11Binding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id fragment_q11 appears here, in inflateWithParentAndComponent and in
        // bindWithComponent; all three must name the same layout.
        return (Q11Binding)ViewDataBinding.<Q11Binding>inflateInternal(inflater, R.layout.fragment_q11, null, false, component);
    }

    @NonNull
    public static Q11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static Q11Binding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (Q11Binding)ViewDataBinding.<Q11Binding>inflateInternal(inflater, R.layout.fragment_q11, parent, attachToParent, component);
    }
    
    @NonNull
    public static Q11Binding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Identical to the deprecated overload except that the component comes from
        // DataBindingUtil, so both paths inflate the same layout.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static Q11Binding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Wraps an existing root instead of inflating, so root must be the top view of
        // fragment_q11.
        return (Q11Binding)ViewDataBinding.<Q11Binding>bind(component, root, R.layout.fragment_q11);
    }

    public static Q11Binding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Abstract, so the concrete subclass handles how the model reaches the views; getQvm returns
     * mQvm, which Java starts at null.
     */
    public abstract void setQvm(@Nullable WordQuestionViewModel2 Qvm);

    @Nullable
    public WordQuestionViewModel2 getQvm() {
        return mQvm;
    }
}
