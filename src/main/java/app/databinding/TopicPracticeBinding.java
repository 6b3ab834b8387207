/*
 * Collects a FrameLayout root and five id views and passes them to the KpGrammarListBinding
 * constructor: a HeaderBar, a LinearLayout, a YSProgressBar, a RecyclerView and a ViewPager.
 * mapBindings fills a six-slot array, and the private constructor casts each slot. dirtyFlags,
 * guarded by this, only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicPracticeBinding extends KpGrammarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.mastery_btn, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        // The constructor reads these slots in the order 1, 2, 5, 3, 4, so moving an id to another
        // slot means changing its cast there too.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public TopicPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root in slot 0 plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopicPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Writes to a long are not guaranteed atomic in Java, so the lock keeps reads in
        // hasPendingBindings consistent with this clear.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
