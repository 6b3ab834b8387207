/*
 * Binds the layout_ai_label_joint layout: six view fields (two PowerFlowLayouts, two YSTextviews,
 * a LinearLayout and a LessonButton) plus three bindable variables, a SentenceState and two
 * ClickCallbacks. The setters for those variables are abstract, so a concrete subclass decides how
 * a new value reaches the views. The getters just read the public fields. Instances come from the
 * inflate overloads or from bind on an existing root. Either way, overloads without a component
 * fill in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

import ai.lesson.viewmodel.SentenceState;
import app.ui.listener.ViewCallbacks;

public abstract class LayoutAiLabelJointBinding extends ViewDataBinding {

    @NonNull
    public final YSTextview clearAll;

    @NonNull
    public final PowerFlowLayout keyLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LessonButton sendBtn;

    @NonNull
    public final PowerFlowLayout tagLayout;

    @NonNull
    public final YSTextview trans;

    /**
     * Null until something stores a value. Because the field is public, assigning it directly
     * skips setCvm and whatever the subclass does there.
     */
    @Bindable
    public SentenceState cvm;

    /**
     * tagCallback and keyCallback share the type ClickCallback, so the compiler cannot catch a
     * call that passes one callback to the other's setter.
     */
    @Bindable
    public ViewCallbacks.ClickCallback tagCallback;

    @Bindable
    public ViewCallbacks.ClickCallback keyCallback;

    public LayoutAiLabelJointBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YSTextview clearAll, PowerFlowLayout keyLayout, LinearLayout container,
            LessonButton sendBtn, PowerFlowLayout tagLayout, YSTextview trans) {
        // The six views are stored in argument order. keyLayout and tagLayout are both
        // PowerFlowLayout, and clearAll and trans are both YSTextview, so swapping either pair
        // still compiles but exchanges the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAll = clearAll;
        this.keyLayout = keyLayout;
        this.container = container;
        this.sendBtn = sendBtn;
        this.tagLayout = tagLayout;
        this.trans = trans;
    }

    /**
     * Left to the subclass. Since getCvm only returns the cvm field, it shows a new value only if
     * the setter writes that field.
     */
    public abstract void setCvm(@Nullable SentenceState cvm);

    @Nullable
    public SentenceState getCvm() {
        return cvm;
    }

    public abstract void setTagCallback(@Nullable ViewCallbacks.ClickCallback tagCallback);

    @Nullable
    public ViewCallbacks.ClickCallback getTagCallback() {
        return tagCallback;
    }

    /**
     * The same contract applies here: getKeyCallback returns the keyCallback field as stored, or
     * null if no value has been stored.
     */
    public abstract void setKeyCallback(@Nullable ViewCallbacks.ClickCallback keyCallback);

    @Nullable
    public ViewCallbacks.ClickCallback getKeyCallback() {
        return keyCallback;
    }

    @NonNull
    public static LayoutAiLabelJointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAiLabelJointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAiLabelJointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new tree is added to root as it is inflated.
        return ViewDataBinding.<LayoutAiLabelJointBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ai_label_joint, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutAiLabelJointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutAiLabelJointBinding>inflateInternal(inflater, com.dorsara.cn.R.layout.layout_ai_label_joint, null, false, component);
    }

    public static LayoutAiLabelJointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAiLabelJointBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of layout_ai_label_joint.
        return (LayoutAiLabelJointBinding)bind(component, view, com.dorsara.cn.R.layout.layout_ai_label_joint);
    }
}
