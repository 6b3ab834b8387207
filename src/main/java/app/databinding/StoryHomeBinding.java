/*
 * Binds a FrameLayout home screen holding eleven child views without binding any values into them;
 * among them are an HSKBookshelfView, two HSKCategoryView instances and a YSProgressBar. The id
 * table maps each child to slots 1 to 11, and mapBindings fills a 12-slot array. The private
 * constructor passes the children to the superclass in that constructor's parameter order and then
 * keeps the root in mRoot. The only state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StoryHomeBinding extends HskFirstPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 both hold HSKCategoryView, so exchanging their numbers compiles and
        // silently swaps the two views' fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_layout, 1);
        sViewsWithIds.put(R.id.recommand_view, 2);
        sViewsWithIds.put(R.id.recently_view, 3);
        sViewsWithIds.put(R.id.bookshelf_view, 4);
        sViewsWithIds.put(R.id.unpremium_layout, 5);
        sViewsWithIds.put(R.id.premium_intro_layout, 6);
        sViewsWithIds.put(R.id.sample_title, 7);
        sViewsWithIds.put(R.id.all_story_btn, 8);
        sViewsWithIds.put(R.id.sample_story_layout, 9);
        sViewsWithIds.put(R.id.all_btn, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    @NonNull
    private final FrameLayout mRoot;

    public StoryHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoryHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: slot 10 first, then 8, 4, 6, 1, 11, 3, 2, 9, 7 and 5.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dorsara.cn.ui.story.HSKBookshelfView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[11]
            , (com.dorsara.cn.ui.story.HSKCategoryView) bindings[3]
            , (com.dorsara.cn.ui.story.HSKCategoryView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Slot 0 is the root passed in; the cast requires a FrameLayout root.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
                // Reports true for any id although nothing is stored.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
