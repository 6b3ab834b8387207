/*
 * Binds a thirteen-view layout that has no variables: twelve id-mapped views go to
 * ActivityUserLevelSelectBinding and the root ConstraintLayout is kept here. The constructor maps
 * the views, clears the root's tag, sets the root tag and calls invalidateAll. The pending rebind
 * that call creates is consumed by executeBindings, which only clears the flags. setVariable and
 * onFieldChange do nothing with their arguments.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ReadingCompleteBinding extends ActivityUserLevelSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Slots 1 to 12 are all found by view id. Only slot 0, the root, is absent from this map,
        // and it is the only view whose tag the constructor clears.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.bg, 1);
        viewIdToIndex.put(R.id.header, 2);
        viewIdToIndex.put(cn.smssdk.R.id.title, 3);
        viewIdToIndex.put(R.id.achor1, 4);
        viewIdToIndex.put(R.id.complete_new, 5);
        viewIdToIndex.put(R.id.achor2, 6);
        viewIdToIndex.put(R.id.know_sth, 7);
        viewIdToIndex.put(R.id.icon_new, 8);
        viewIdToIndex.put(R.id.icon_know, 9);
        viewIdToIndex.put(R.id.new_info, 10);
        viewIdToIndex.put(R.id.know_info, 11);
        viewIdToIndex.put(R.id.progress, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReadingCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
    }
    private ReadingCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the views at slots 4 and 6 come first and slot
        // 3 comes last. Reordering these casts would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (com.dorsara.cn.widget.GeneralBackground) bindings[1]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[5]
            , (com.dorsara.cn.widget.HeaderBar) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[12]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, because no variable feeds any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
