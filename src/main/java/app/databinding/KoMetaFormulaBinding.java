/*
 * Exposes the three KoMetaFormulaItem views of the layout_ko_meta_formula layout as firstFormula,
 * secondFormula and thirdFormula. Callers get an instance by inflating that layout or by binding a
 * view inflated from it. Every factory hands the same layout id to ViewDataBinding and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.language.ko.KoMetaFormulaItem;

public abstract class KoMetaFormulaBinding extends ViewDataBinding {
    @NonNull
    public final KoMetaFormulaItem firstFormula;

    @NonNull
    public final KoMetaFormulaItem secondFormula;

    @NonNull
    public final KoMetaFormulaItem thirdFormula;

    /**
     * All three parameters share one type, so only their order decides which view lands in which
     * field, and a swap compiles silently.
     */
    public KoMetaFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        KoMetaFormulaItem firstFormula, KoMetaFormulaItem secondFormula,
        KoMetaFormulaItem thirdFormula) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFormula = firstFormula;
        this.secondFormula = secondFormula;
        this.thirdFormula = thirdFormula;
    }

    @NonNull
    public static KoMetaFormulaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which gives a detached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoMetaFormulaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supply root to have the layout's layout_ attributes applied; attachToRoot true also adds
        // the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KoMetaFormulaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (KoMetaFormulaBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_ko_meta_formula, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static KoMetaFormulaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (KoMetaFormulaBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_ko_meta_formula, null, false, bindingComponent);
    }

    public static KoMetaFormulaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KoMetaFormulaBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on layout_ko_meta_formula mapping to this binding type.
        return (KoMetaFormulaBinding)bind(bindingComponent, view, R.layout.layout_ko_meta_formula);
    }
}
