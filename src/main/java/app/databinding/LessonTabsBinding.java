/*
 * Binds the lesson tabs screen, whose layout declares no variables. mapBindings gathers the root
 * and five id-tagged views (header bar, tab container, tab layout, view pager, progress bar) into
 * a six-slot array. The private constructor passes those views to the superclass and calls
 * invalidateAll to queue one pass. The dirty flag only tracks that pending pass, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;

public class LessonTabsBinding extends ActivityBelvoLiaMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must stay in step with the casts in the private constructor, because slot 0
        // is the root.
        sViewsWithIds.put(R.id.header_bar, 1);
        sViewsWithIds.put(R.id.tab_layout_container, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.progress_in_char_lesson, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long mDirtyFlags = -1l;

    public LessonTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus the five ids mapped above, and it must be raised when an id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private LessonTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids: header bar (slot 1), progress
        // bar (5), tab layout (3), tab container (2), view pager (4).
        super(bindingComponent, root, 0
        , (HeaderBar) bindings[1]
        , (YSProgressBar) bindings[5]
        , (TabLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (ViewPager) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping used it, and setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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

    // This layout declares no variables; every id is reported as set.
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
            // Clears the pending pass, and nothing else happens because no expression is bound.
            mDirtyFlags = 0;
        }
    }
}
