/*
 * Binds the fragment_q3026 layout, exposing twenty-two views and one bindable
 * ButtonStateViewModel. Along with its buttons and text views, it holds a
 * MutipleCharacterWritingView, a WordWritingIndicatorView, a KanaDisplayLevelBtn, an AudioButton
 * and a GradientLayout. Every factory inflates or wraps that single layout through
 * ViewDataBinding. Overloads without a component forward to deprecated ones with DataBindingUtil's
 * default component. The model enters through the abstract setQvm.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.quiz.viewmodel.ButtonStateViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.belvolia.view.MutipleCharacterWritingView;
import com.dorsara.cn.ui.belvolia.view.WordWritingIndicatorView;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.KanaDisplayLevelBtn;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.SemiSquareButton;

public abstract class Q3026Binding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayout1;
    /**
     * btnSpeaker and hintBtn are FrameLayout containers rather than button widgets, so they expose
     * only FrameLayout's API to callers.
     */
    @NonNull
    public final FrameLayout btnSpeaker;
    @NonNull
    public final LessonButton lessonButton1;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MutipleCharacterWritingView writingView;
    @NonNull
    public final ConstraintLayout checkLayout;
    @NonNull
    public final KanaDisplayLevelBtn eyeBtn;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final GradientLayout gradientLayout;
    @NonNull
    public final FrameLayout hintBtn;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * lastOne is held only as View, so callers needing a subclass method must cast it.
     */
    @NonNull
    public final View lastOne;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LessonButton lessonButton2;
    /**
     * nextBtn is likewise a plain View; only View methods are available without a cast.
     */
    @NonNull
    public final View nextBtn;
    @NonNull
    public final TextView pinyin;
    @NonNull
    public final LessonButton lessonButton3;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final SemiSquareButton semiSquareButton;
    @NonNull
    public final AudioButton wordAudio;
    @NonNull
    public final WordWritingIndicatorView indicatorView;
    // variables
    @Bindable public ButtonStateViewModel mQvm;

    /**
     * Views are assigned by position, and many share a type: three FrameLayout, three
     * LessonButton, three TextView, two LinearLayout and two ConstraintLayout, while lastOne and
     * nextBtn are both plain View. Any swap among these compiles but binds the wrong view.
     */
    public Q3026Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout frameLayout1,FrameLayout btnSpeaker,LessonButton lessonButton1,ImageView imageView,MutipleCharacterWritingView writingView,ConstraintLayout checkLayout,KanaDisplayLevelBtn eyeBtn,LinearLayout linearLayout1,GradientLayout gradientLayout,FrameLayout hintBtn,LinearLayout linearLayout2,View lastOne,ConstraintLayout constraintLayout2,LessonButton lessonButton2,View nextBtn,TextView pinyin,LessonButton lessonButton3,TextView title,TextView textView3,SemiSquareButton semiSquareButton,AudioButton wordAudio,WordWritingIndicatorView indicatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout1 = frameLayout1;
		this.btnSpeaker = btnSpeaker;
		this.lessonButton1 = lessonButton1;
		this.imageView = imageView;
		this.writingView = writingView;
		this.checkLayout = checkLayout;
		this.eyeBtn = eyeBtn;
		this.linearLayout1 = linearLayout1;
		this.gradientLayout = gradientLayout;
		this.hintBtn = hintBtn;
		this.linearLayout2 = linearLayout2;
		this.lastOne = lastOne;
		this.constraintLayout2 = constraintLayout2;
		this.lessonButton2 = lessonButton2;
		this.nextBtn = nextBtn;
		this.pinyin = pinyin;
		this.lessonButton3 = lessonButton3;
		this.title = title;
		this.textView3 = textView3;
		this.semiSquareButton = semiSquareButton;
		this.wordAudio = wordAudio;
		this.indicatorView = indicatorView;
    }
    @Deprecated
    @NonNull
    public static Q3026Binding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: parent is null and attachToParent false, so XML layout params on the
        // root are not applied until it is added to a container.
        return (Q3026Binding)ViewDataBinding.<Q3026Binding>inflateInternal(inflater, R.layout.fragment_q3026, null, false, component);
    }

    @NonNull
    public static Q3026Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static Q3026Binding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        return (Q3026Binding)ViewDataBinding.<Q3026Binding>inflateInternal(inflater, R.layout.fragment_q3026, parent, attachToParent, component);
    }
    
    @NonNull
    public static Q3026Binding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the deprecated overload except that the component comes from DataBindingUtil's
        // default, so both paths produce a Q3026Binding for fragment_q3026.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
 
    @Deprecated
    public static Q3026Binding bindWithComponent(@NonNull View root,
        @Nullable Object component) {
        // Wraps an already inflated fragment_q3026 root instead of inflating; the layout id here
        // must match the one used by the inflate methods.
        return (Q3026Binding)ViewDataBinding.<Q3026Binding>bind(component, root, R.layout.fragment_q3026);
    }

    public static Q3026Binding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Abstract, so the concrete subclass decides how the model reaches the views; Q3002Binding
     * declares the same ButtonStateViewModel variable the same way.
     */
    public abstract void setQvm(@Nullable ButtonStateViewModel Qvm);

    @Nullable
    public ButtonStateViewModel getQvm() {
        // Returns mQvm as it stands; Java starts it at null and the field is public, so it may
        // also be written without setQvm.
        return mQvm;
    }
}
