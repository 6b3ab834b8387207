/*
 * Wires the lesson list screen layout to typed fields. Seventeen view ids get slots 1 to 17,
 * mapBindings fills an eighteen-slot array from the root, and the constructor casts each slot and
 * hands it to the superclass. No variables or observed fields exist, so setVariable and
 * onFieldChange change nothing. The binding cycle is invalidateAll raising a dirty bit and
 * executeBindings clearing it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonListBindingImpl2 extends LessonListBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot index in the array that mapBindings fills; the root takes slot 0,
        // which is why the highest index, 17, is one below the count passed below.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.lesson_list_header_container, 2);
        sViewsWithIds.put(R.id.status_bar_guide, 3);
        sViewsWithIds.put(R.id.space_holder, 4);
        sViewsWithIds.put(R.id.topic_icon_layout, 5);
        sViewsWithIds.put(R.id.topic_icon, 6);
        sViewsWithIds.put(R.id.round_corner, 7);
        sViewsWithIds.put(R.id.topic_summary, 8);
        sViewsWithIds.put(R.id.topic_title, 9);
        sViewsWithIds.put(R.id.header_container, 10);
        sViewsWithIds.put(R.id.header_step, 11);
        sViewsWithIds.put(R.id.header_bar_in_lesson_list, 12);
        sViewsWithIds.put(R.id.real_header_bar, 13);
        sViewsWithIds.put(R.id.lesson_list_back, 14);
        sViewsWithIds.put(R.id.lesson_list_download, 15);
        sViewsWithIds.put(R.id.lesson_list_middle_title, 16);
        sViewsWithIds.put(R.id.progess_mask, 17);
    }

    public LessonListBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LessonListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, so index order is not kept: the
        // HeaderBar from slot 12 comes first and the RecyclerView from slot 1 is twelfth. Moving
        // an argument still compiles and rebinds fields of the same type, such as the three
        // YSTextview slots 16, 8 and 9.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            );
        // Clears the tag on the coordinator layout before setRootTag stores this binding on the
        // root view.
        this.coordinatorLayout.setTag(null);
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
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // another thread is seen here.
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
            // No variables exist, so every id is reported as set.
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
