/*
 * Attaches a filter-settings layout that has no bound variables. It only gathers its views into
 * the base class fields and registers itself on the root. executeBindings has nothing to update,
 * so each pass just clears the dirty flag, and hasPendingBindings turns false after the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class FilterLayoutBinding extends PracticeSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views fill slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.settings_main_container, 1);
        sViewsWithIds.put(R.id.test_ways, 2);
        sViewsWithIds.put(R.id.meaning, 3);
        sViewsWithIds.put(R.id.pron, 4);
        sViewsWithIds.put(R.id.writing, 5);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final com.dorsara.cn.widget.RCRelativeLayout mboundView0;

    public FilterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // There are no observed fields (count 0 in the constructor), so nothing ever reaches this
        // method.
        return false;
    }
    private FilterLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.ui.story.HSKUnderlienFilter) bindings[3]
            , (com.dorsara.cn.ui.story.HSKUnderlienFilter) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.ui.story.HSKUnderlienFilter) bindings[5]
            );
        // The root view from slot 0 is kept in this class's own field.
        this.mboundView0 = (com.dorsara.cn.widget.RCRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 so exactly one pass runs and clears it.
        invalidateAll();
    }

}
