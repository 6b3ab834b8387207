/*
 * Binds a word-item layout with a RelativeLayout root, a content container, a word layout and
 * translation, an icon layout with a mastery label, and collect and delete buttons. There are no
 * variables. The public constructor maps eight slots, where slot 0 is the root and slots 1 to 7
 * come from the id table. It passes all eight to the superclass in that class's parameter order.
 * The dirty flag only marks a pending rebind, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.MasteryLabel;
import com.dorsara.cn.widget.WordLayout;
import com.dorsara.cn.widget.YSTextview;

public class WordItemBinding5 extends KpWordItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Set to -1 so all bits read dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public WordItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WordItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass. For example, bindings[6] is the collect button
        // and goes in first, and bindings[0] is the root RelativeLayout and goes in fifth.
        super(bindingComponent, root, 0, (ImageButton) bindings[6], (ConstraintLayout) bindings[1], (ImageButton) bindings[7], (LinearLayout) bindings[4], (RelativeLayout) bindings[0], (MasteryLabel) bindings[5], (WordLayout) bindings[2], (YSTextview) bindings[3]);
        // Its tag is cleared before setRootTag stores this binding on the root.
        this.header.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted with true and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.word_layout, 2);
        sViewsWithIds.put(R.id.word_trans, 3);
        sViewsWithIds.put(R.id.icon_layout, 4);
        sViewsWithIds.put(R.id.mastery_label, 5);
        sViewsWithIds.put(R.id.collect, 6);
        // Indexes 1 to 7 must stay in step with the casts in the private constructor and within
        // the count of 8.
        sViewsWithIds.put(R.id.delete, 7);
    }
}
