/*
 * Binds the fragment_q3002 layout, exposing thirteen views and one bindable ButtonStateViewModel.
 * The views include a root RelativeLayout, a FrameLayout, two ConstraintLayouts, a LessonButton, a
 * MotherLocaleTextView, a Lottie animation view, four plain TextViews, an RCRelativeLayout and an
 * AudioButton. The factories inflate or wrap that layout through ViewDataBinding. Each overload
 * without a component delegates to a deprecated one with DataBindingUtil's default component. The
 * model goes in through the abstract setQvm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.MotherLocaleTextView;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class Q3002Binding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LessonButton lessonButton;
    @NonNull
    public final MotherLocaleTextView localeText;
    /**
     * headImage is a LottieAnimationView, not an ImageView, so code that reaches it works with the
     * Lottie API.
     */
    @NonNull
    public final LottieAnimationView headImage;
    @NonNull
    public final TextView intro1;
    @NonNull
    public final TextView intro2;
    @NonNull
    public final TextView textView3;
    /**
     * replayBtn is typed as RCRelativeLayout, so it is a container rather than a button class.
     */
    @NonNull
    public final RCRelativeLayout replayBtn;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final TextView trans;
    @NonNull
    public final AudioButton wordAudio;
    // variables
    @Bindable public ButtonStateViewModel mQvm;

    /**
     * Views are assigned by position. intro1 to trans are all TextView, and
     * constraintLayout and constraintLayout2 share a type, so their order must match the layout.
     */
    public Q3002Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,RelativeLayout rootLayout,FrameLayout frameLayout,ConstraintLayout constraintLayout,LessonButton lessonButton,MotherLocaleTextView localeText,LottieAnimationView headImage,TextView intro1,TextView intro2,TextView textView3,RCRelativeLayout replayBtn,ConstraintLayout constraintLayout2,TextView trans,AudioButton wordAudio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
		this.frameLayout = frameLayout;
		this.constraintLayout = constraintLayout;
		this.lessonButton = lessonButton;
		this.localeText = localeText;
		this.headImage = headImage;
		this.intro1 = intro1;
		this.intro2 = intro2;
		this.textView3 = textView3;
		this.replayBtn = replayBtn;
		this.constraintLayout2 = constraintLayout2;
		this.trans = trans;
		this.wordAudio = wordAudio;
    }
    @Deprecated
    @NonNull
    public static Q3002Binding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent and not attached, so LayoutInflater drops its XML
        // layout params until it is added somewhere.
        return (Q3002Binding)ViewDataBinding.<Q3002Binding>inflateInternal(inflater, R.layout.fragment_q3002, null, false, component);
    }

    @NonNull
    public static Q3002Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static Q3002Binding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // With attachToParent true and a non-null parent, the new root is added to parent during
        // inflation.
        return (Q3002Binding)ViewDataBinding.<Q3002Binding>inflateInternal(inflater, R.layout.fragment_q3002, parent, attachToParent, component);
    }
    
    @NonNull
    public static Q3002Binding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static Q3002Binding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Wraps an existing root instead of inflating; it expects the top view of fragment_q3002.
        return (Q3002Binding)ViewDataBinding.<Q3002Binding>bind(component, root, R.layout.fragment_q3002);
    }

    public static Q3002Binding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Abstract, so the concrete subclass decides how the model reaches the views; Q3026Binding
     * takes the same ButtonStateViewModel type through its own setQvm.
     */
    public abstract void setQvm(@Nullable ButtonStateViewModel Qvm);

    @Nullable
    public ButtonStateViewModel getQvm() {
        // Returns mQvm as it stands, which Java starts at null, so callers should handle null
        // before setQvm runs.
        return mQvm;
    }
}
