/*
 * Ties the views of one layout to the typed fields of ActivityBookAllWordBinding. The public
 * constructor has mapBindings walk the inflated tree and fill a 16-slot array using the id table.
 * The private constructor then casts each slot to its view type and passes them all to the
 * superclass. No variables are bound: executeBindings only clears the flag that invalidateAll
 * sets, so hasPendingBindings reports true from construction until the first binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonListBindingImpl extends ActivityBookAllWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed because it
        // holds the CoordinatorLayout, so these ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.lesson_list_header_container, 2);
        sViewsWithIds.put(R.id.header_container_step, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.total_words, 5);
        sViewsWithIds.put(R.id.intro_button, 6);
        sViewsWithIds.put(R.id.book_title, 7);
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.header_step, 9);
        sViewsWithIds.put(R.id.header_bar, 10);
        sViewsWithIds.put(R.id.filter_and_num_container, 11);
        sViewsWithIds.put(R.id.tab_layout_container, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public LessonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the highest index in sViewsWithIds is 15, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LessonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the second is slot 7
        // (book_title) and the third slot 4 (cover). Several slots share a type, such as the two
        // RCRelativeLayouts from slots 11 and 6, so swapping them would still compile and run,
        // with the wrong views in the fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.dorsara.cn.widget.RCImageView) bindings[4]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[11]
            , (com.dorsara.cn.widget.HeaderBar) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[9]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already read the layout tags, so the plain tag is reset to null.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules a binding
        // pass.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
