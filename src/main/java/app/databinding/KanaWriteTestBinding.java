/*
 * Implements FiftyToneTopicListBinding for a FrameLayout root. The root holds a RecyclerView, a
 * test panel, write and test icons and labels, check and write buttons, and a download progress
 * bar. All nine child views are found by id into a ten-slot array and passed to the superclass in
 * its own parameter order, which differs from the slot order. With no variables, executeBindings
 * only clears the single dirty bit that invalidateAll sets during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class KanaWriteTestBinding extends FiftyToneTopicListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.kana_test_layout, 2);
        sViewsWithIds.put(R.id.kana_write_icon, 3);
        sViewsWithIds.put(R.id.kana_write, 4);
        sViewsWithIds.put(R.id.kana_test_icon, 5);
        sViewsWithIds.put(R.id.kana_test, 6);
        sViewsWithIds.put(R.id.check_btn, 7);
        sViewsWithIds.put(R.id.write_btn, 8);
        sViewsWithIds.put(R.id.download_progress, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout6;
    public KanaWriteTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses ten slots: the root at 0 plus the nine mapped ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KanaWriteTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not the slot numbers. For example, slot 7
        // (check_btn) goes first and slot 1 (rv) goes second to last. Reordering these casts would
        // hand views to the wrong fields or make a cast fail.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // The root is not in sViewsWithIds, so it comes from slot 0.
        this.rootLayout6 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
}
