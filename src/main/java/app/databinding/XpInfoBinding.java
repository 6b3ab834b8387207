package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public class XpInfoBinding extends PassPageXpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.base_xp, 1);
            sViewsWithIds.put(R.id.base_xp_info_layout, 2);
            sViewsWithIds.put(R.id.base_plus, 3);
            sViewsWithIds.put(R.id.base_xp_num, 4);
            sViewsWithIds.put(R.id.base_xp_txt, 5);
            sViewsWithIds.put(R.id.bounce_xp, 6);
            sViewsWithIds.put(R.id.bounce_xp_info_layout, 7);
            sViewsWithIds.put(R.id.bouns_plus, 8);
            sViewsWithIds.put(R.id.bounce_xp_num, 9);
            sViewsWithIds.put(R.id.bouns_text, 10);
        }

    public XpInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Eleven slots: slot 0 holds the root, and slots 1 to 10 come from sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
        }
    private XpInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the alphabetical order of the ids, base_plus through bouns_text. So
            // bounce_xp_num's slot 9 comes before bouns_plus's slot 8, and the root's slot 0 goes
            // last.
            super(bindingComponent, root, 0
            , (YSTextview) bindings[3]
            , (YSTextview) bindings[1]
            , (LinearLayout) bindings[2]
            , (YSTextview) bindings[4]
            , (YSTextview) bindings[5]
            , (YSTextview) bindings[6]
            , (LinearLayout) bindings[7]
            , (YSTextview) bindings[9]
            , (YSTextview) bindings[8]
            , (YSTextview) bindings[10]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is a superclass field. Its view tag is cleared before setRootTag stores this
        // binding on the root, where DataBindingUtil.getBinding reads it back.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any variable id is accepted and the value ignored, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
