/*
 * Binds a word-count and duration panel whose ConstraintLayout root and ten child views, found by
 * id, all go to the parent binding. mapBindings fills an 11-slot array, the private constructor
 * casts each slot, and the constructor marks the binding dirty. No variable or observable field is
 * bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class WordAnalysisBindingImpl extends ReadingInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids use slots 1 to 10, and slot 0 is the root; adding an id needs a new unique slot and
        // a larger size passed to mapBindings.
        sViewsWithIds.put(R.id.expand_btn, 1);
        sViewsWithIds.put(R.id.word_layout, 2);
        sViewsWithIds.put(R.id.word_icon, 3);
        sViewsWithIds.put(R.id.word_count_txt, 4);
        sViewsWithIds.put(R.id.duration_layout, 5);
        sViewsWithIds.put(R.id.duration_icon, 6);
        sViewsWithIds.put(R.id.duration_txt, 7);
        sViewsWithIds.put(R.id.expand_icon, 8);
        sViewsWithIds.put(R.id.word_analysis_layout, 9);
        sViewsWithIds.put(R.id.analysis_list, 10);
    }

    public WordAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WordAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, which runs alphabetically by id name
        // rather than by slot. analysis_list in slot 10 comes first, and the root in slot 0 goes
        // seventh. Several LinearLayout, ImageView and TextView arguments share types, so a
        // misplaced slot would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root is reached through the parent's rootLayout field; its tag is cleared, then
        // setRootTag links this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit set here stands for a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag ends the pending state, and no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
