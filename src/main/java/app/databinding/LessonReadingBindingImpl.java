/*
 * Binds a reading layout whose FrameLayout root and seventeen child views, found by id, all go to
 * the parent binding. mapBindings fills an 18-slot array from the id table, the private
 * constructor casts each slot to its view type, and the constructor then marks the binding dirty.
 * No variables or observable fields are tracked, so executeBindings only clears the dirty flag and
 * updates no view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonReadingBindingImpl extends ChapterDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 17, and slot 0 holds the root; the slot numbers must be unique and
        // stay below 18.
        sViewsWithIds.put(R.id.clip_layout, 1);
        sViewsWithIds.put(R.id.main_container, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.scroll_layout, 4);
        sViewsWithIds.put(R.id.lesson_img, 5);
        sViewsWithIds.put(R.id.img_bottom_gradient, 6);
        sViewsWithIds.put(R.id.premium_layout, 7);
        sViewsWithIds.put(R.id.premium_txt, 8);
        sViewsWithIds.put(R.id.lesson_title, 9);
        sViewsWithIds.put(R.id.bar1, 10);
        sViewsWithIds.put(R.id.info_view, 11);
        sViewsWithIds.put(R.id.bar2, 12);
        sViewsWithIds.put(R.id.step1, 13);
        sViewsWithIds.put(R.id.step2, 14);
        sViewsWithIds.put(R.id.header_top_gradient, 15);
        sViewsWithIds.put(R.id.step, 16);
        sViewsWithIds.put(R.id.header_bar, 17);
    }

    public LessonReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen id slots plus the root; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LessonReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot numbers. bar1 in
        // slot 10 comes first, clip_layout in slot 1 goes third as an RCRelativeLayout, and the
        // root in slot 0 goes eleventh as a FrameLayout. Two ReadingStepView arguments and several
        // plain View arguments share a type, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[1]
            , (com.dorsara.cn.ui.story.ReadingHeaderBar) bindings[17]
            , (com.dorsara.cn.widget.GradientLayout) bindings[15]
            , (com.dorsara.cn.widget.GradientLayout) bindings[6]
            , (com.dorsara.cn.ui.story.ReadingInfoView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[16]
            , (com.dorsara.cn.ui.story.ReadingStepView) bindings[13]
            , (com.dorsara.cn.ui.story.ReadingStepView) bindings[14]
            );
        // The root is held only through the parent's frameContainer field, so its tag is cleared
        // there before setRootTag links this binding to the root.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single non-zero bit marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, when the library calls executeBindings.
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
            // Once this is zero, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
