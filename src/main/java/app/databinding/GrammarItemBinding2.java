/*
 * Concrete binding for a sixteen-view layout with no bound variables, built on GrammarItemBinding.
 * A static table maps fifteen view ids to slots 1 to 15, and mapBindings fills a sixteen-slot
 * array with slot 0 as the FrameLayout root. The constructor then casts every slot into the
 * superclass fields. The dirty-flag cycle still runs, but executeBindings only clears the flags,
 * so binding never changes the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class GrammarItemBinding2 extends GrammarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 and 9 to 14 hold matching ids, the second set ending in 1, so each of those
     * widget kinds appears twice; slots 1, 2 and 15 have no partner.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.words_container, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.icon_layout, 4);
        sViewsWithIds.put(R.id.mastery_label, 5);
        sViewsWithIds.put(R.id.collect, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.grammar_title, 8);
        sViewsWithIds.put(R.id.content_container1, 9);
        sViewsWithIds.put(R.id.icon_layout1, 10);
        sViewsWithIds.put(R.id.mastery_label1, 11);
        sViewsWithIds.put(R.id.collect1, 12);
        sViewsWithIds.put(R.id.delete1, 13);
        sViewsWithIds.put(R.id.grammar_title1, 14);
        sViewsWithIds.put(R.id.collapse_with_text, 15);
    }

    public GrammarItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in sViewsWithIds: fifteen table entries
        // plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private GrammarItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each pair is passed side by side, first-set slot before second-set slot (6 then 12, 3
        // then 9), in the superclass parameter order. Swapping two casts of the same type compiles
        // and runs, but it silently exchanges the two views.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[5]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag on the superclass container view after mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only defined flag, so hasPendingBindings reports work until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true whatever the id; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to update, so binding amounts to clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
