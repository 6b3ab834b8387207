/*
 * Wraps the layout_item_equipment_tag layout, whose single bound view is the text view held in
 * equipTxt. An instance comes from inflating that layout or from binding a view already inflated
 * from it. Every factory routes through ViewDataBinding with that layout id before casting to this
 * type.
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
import com.dorsara.cn.widget.YSTextview;

public abstract class EquipmentTagItemBinding extends ViewDataBinding {
    @NonNull
    public final YSTextview equipTxt;

    /**
     * Only stores the text view; the superclass keeps the component, the root and the field count.
     */
    public EquipmentTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        YSTextview equipTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.equipTxt = equipTxt;
    }

    @NonNull
    public static EquipmentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EquipmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent whenever one is known, so the item's layout_ attributes become real
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EquipmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EquipmentTagItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_item_equipment_tag, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EquipmentTagItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Detached inflation: the returned root view has no parent until the caller adds it.
        return (EquipmentTagItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_item_equipment_tag, null, false, bindingComponent);
    }

    public static EquipmentTagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EquipmentTagItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves through the given component, which may be null.
        return (EquipmentTagItemBinding)bind(bindingComponent, view, R.layout.layout_item_equipment_tag);
    }
}
