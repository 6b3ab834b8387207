/*
 * Binding for a layout that declares no variables. It finds seven views, the root and six views
 * with ids, and hands them to LayoutUiGuideBinding; after that it only keeps a dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports whether it is still set. All three use the same lock on
 * this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class GuideHighlightBindingImpl extends LayoutUiGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot number is the array index that the private constructor reads, so
        // highlight in slot 1 is cast to HightLightView.
        sViewsWithIds.put(R.id.highlight, 1);
        sViewsWithIds.put(R.id.componet_layout, 2);
        sViewsWithIds.put(R.id.intro_layout, 3);
        sViewsWithIds.put(R.id.achor, 4);
        sViewsWithIds.put(R.id.guide_icon, 5);
        sViewsWithIds.put(R.id.intro_txt, 6);
    }

    public GuideHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root and indices 1 to 6 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuideHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the achor view in
        // slot 4 comes first and the root in slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.dorsara.cn.widget.HightLightView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.guideFrame.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
