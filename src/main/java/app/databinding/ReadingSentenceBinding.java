/*
 * Concrete binding that supplies the five LayoutWalkmanLyricItemBinding view fields for a sentence
 * row. mapBindings fills a 5-slot array with the root LinearLayout at 0 and the four ids from
 * viewIdMap at 1 to 4, and the private constructor forwards them. bindingFlags, read and written
 * under this object's lock, drives hasPendingBindings. executeBindings only resets it, because no
 * variables or observables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.reading.ReadingView;
import com.dorsara.cn.widget.YSTextview;

public class ReadingSentenceBinding extends LayoutWalkmanLyricItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * 0 means up to date, and any other value means a rebind is pending.
     */
    private long bindingFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    // Maps each view id to its slot in the bindings array.
    static {
        // Slots begin at 1 because mapBindings reserves slot 0 for the root.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.jump, 1);
        viewIdMap.put(R.id.jump_label, 2);
        viewIdMap.put(R.id.sentence_layout, 3);
        viewIdMap.put(R.id.trans_layout, 4);
    }

    public ReadingSentenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ReadingSentenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 is passed third, between slot 2 (jump_label) and slot 3
        // (sentence_layout).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (ReadingView) bindings[3], (YSTextview) bindings[4]);
        this.bindingFlags = -1;
        // Clears the tag on rightContainer before setRootTag ties this binding to the root.
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, keeping nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so every change callback returns false.
        return false;
    }
}
