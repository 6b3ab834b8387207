/*
 * Binds a word-origin layout whose LinearLayout root is handed to the superclass along with eight
 * id-mapped views. The constructor maps the tree into nine slots and passes all nine, root
 * included, in the superclass parameter order, so this class keeps no root field of its own. No
 * variables or observed fields exist, so rebinding only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;

public class WordOriginBindingImpl extends JaWordBubbleViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hiragana, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.word_type, 3);
        sViewsWithIds.put(R.id.meaning, 4);
        sViewsWithIds.put(R.id.origin_layout, 5);
        sViewsWithIds.put(R.id.origin_text, 6);
        sViewsWithIds.put(R.id.origin_meaing, 7);
        sViewsWithIds.put(R.id.origin_explain, 8);
    }

    public WordOriginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private WordOriginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: divider1 (slot 2) comes first, the root (slot 0) eighth,
        // and word_type (slot 3) last as a PowerFlowLayout.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (YSTextview) bindings[1]
            , (YSTextview) bindings[4]
            , (YSTextview) bindings[8]
            , (LinearLayout) bindings[5]
            , (YSTextview) bindings[7]
            , (YSTextview) bindings[6]
            , (LinearLayout) bindings[0]
            , (PowerFlowLayout) bindings[3]
            );
        // Clears the tag of rightBox, a field the superclass holds.
        this.rightBox.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any id as set while storing nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
