/*
 * Exposes the views of the layout_ai_lesson_finish layout as typed fields and holds one bindable
 * GrammarOptions value for it. The static inflate overloads build a new view tree from the layout,
 * and bind wraps a tree that already exists. Both paths pass this layout id to ViewDataBinding,
 * using the default binding component unless the caller gives one. A concrete subclass supplies
 * setOption, and getOption reads back whatever is held in mOption.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lesson.adapter3.GrammarOptionAdapter.GrammarOptions;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * The class is abstract, so callers get instances only from the inflate and bind factories, which
 * return the concrete binding the data binding library maps to this layout id.
 */
public abstract class AiLessonFinishBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final RCRelativeLayout container;
    
    @NonNull
    public final LinearLayout actionsRow;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final LinearLayout words;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final RCRelativeLayout cardLayout;
    
    @NonNull
    public final LinearLayout explainLayout;
    
    @NonNull
    public final FrameLayout wordsIconLayout;
    
    @NonNull
    public final YSTextview titleText;
    
    @NonNull
    public final RelativeLayout headerLayout;
    
    @NonNull
    public final LinearLayout sentences;
    
    @NonNull
    public final FrameLayout sentencesIconLayout;

    /**
     * Backs getOption and is null until setOption or a subclass stores a value.
     */
    @Bindable
    public GrammarOptions mOption;

    /**
     * Each view reference is final and set only here, so it stays fixed for the binding's
     * lifetime. _localFieldCount is handed to ViewDataBinding to size its tracking of observable
     * fields.
     */
    public AiLessonFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
        RCRelativeLayout container, LinearLayout actionsRow, View divider,
        LinearLayout words, ConstraintLayout rootLayout, RCRelativeLayout cardLayout,
        LinearLayout explainLayout, FrameLayout wordsIconLayout, YSTextview titleText,
        RelativeLayout headerLayout, LinearLayout sentences, FrameLayout sentencesIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.actionsRow = actionsRow;
        this.divider = divider;
        this.words = words;
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.explainLayout = explainLayout;
        this.wordsIconLayout = wordsIconLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.sentences = sentences;
        this.sentencesIconLayout = sentencesIconLayout;
    }

    /**
     * The subclass decides how a new option reaches the views, and the annotation allows null.
     */
    public abstract void setOption(@Nullable GrammarOptions option);

    @Nullable
    public GrammarOptions getOption() {
        // Reads the field directly, so the result is the last stored option with no fallback.
        return mOption;
    }

    @NonNull
    public static AiLessonFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload that takes a component, so the view is inflated
        // with no parent and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AiLessonFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the view is added to root; with
        // false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AiLessonFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, and both name the same layout id,
        // so a layout change means updating each reference.
        return ViewDataBinding.<AiLessonFinishBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ai_lesson_finish, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AiLessonFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<AiLessonFinishBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ai_lesson_finish, null, false, component);
    }

    public static AiLessonFinishBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiLessonFinishBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_ai_lesson_finish; the cast narrows the
        // ViewDataBinding the library returns to this type.
        return (AiLessonFinishBinding)bind(component, view, com.dorsara.cn.R.layout.layout_ai_lesson_finish);
    }
}
