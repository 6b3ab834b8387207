/*
 * Exposes five views of the dialog_practice_setting layout: three HSKUnderlienFilter views and two
 * LinearLayout containers. It has no bindable variable. The inflate and bind overloads route
 * through inflateInternal and ViewDataBinding.bind with that layout id, using the default
 * component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKUnderlienFilter;

public abstract class PracticeSettingBinding extends ViewDataBinding {
    @NonNull
    public final HSKUnderlienFilter filterOne;

    @NonNull
    public final HSKUnderlienFilter filterTwo;

    @NonNull
    public final LinearLayout containerOne;

    @NonNull
    public final LinearLayout containerTwo;

    @NonNull
    public final HSKUnderlienFilter filterThree;

    /**
     * The parameters interleave by type (filterOne, filterTwo, containerOne, containerTwo,
     * filterThree). Swapping a filter for a container does not compile, but swapping two filters
     * or two containers compiles and cross-wires the fields.
     */
    public PracticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HSKUnderlienFilter filterOne
            , HSKUnderlienFilter filterTwo
            , LinearLayout containerOne
            , LinearLayout containerTwo
            , HSKUnderlienFilter filterThree
    ) {
        // The superclass must be constructed first; each field is then assigned once from the
        // argument of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterOne = filterOne;
        this.filterTwo = filterTwo;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.filterThree = filterThree;
    }

    @NonNull
    public static PracticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false; the caller adds the returned root view
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PracticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PracticeSettingBinding>inflateInternal(inflater, R.layout.dialog_practice_setting, root, attachToRoot
                , component);
    }

    @NonNull
    public static PracticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PracticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PracticeSettingBinding>inflateInternal(inflater, R.layout.dialog_practice_setting, null, false
                , component);
    }

    public static PracticeSettingBinding bind(@NonNull View view) {
        // Wraps an existing view tree from dialog_practice_setting; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PracticeSettingBinding bind(@NonNull View view, @Nullable Object component
    ) {
        return (PracticeSettingBinding)bind(component, view, R.layout.dialog_practice_setting);
    }
}
