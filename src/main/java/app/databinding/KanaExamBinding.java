/*
 * Binds a kana writing exam screen with fourteen id-matched views and no variables. The
 * constructor fills a fifteen-slot array and passes every slot to the parent binding in the order
 * the parent's constructor expects, which differs from slot order. It then clears the tag of
 * rightLayout, tags the root and queues a single bind pass that only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class KanaExamBinding extends FragmentDoubleKanaWriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order of these puts, and slot 0 is reserved for the root. That
        // gives the array size of fifteen passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_layout, 1);
        sViewsWithIds.put(R.id.more_btn, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.swipe_btn, 4);
        sViewsWithIds.put(R.id.display_btn, 5);
        sViewsWithIds.put(R.id.title1, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.sub_title, 8);
        sViewsWithIds.put(R.id.word_audio, 9);
        sViewsWithIds.put(R.id.char_view_container, 10);
        sViewsWithIds.put(R.id.char_view, 11);
        sViewsWithIds.put(R.id.show_first_btn, 12);
        sViewsWithIds.put(R.id.show_second_btn, 13);
        sViewsWithIds.put(R.id.char_view2, 14);
    }
    private long mDirtyFlags = -1L;

    public KanaExamBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private KanaExamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched to the parent constructor by position, not by slot number. For
        // example, the first two are the char views from slots 11 and 14, and slot 0, the root
        // ConstraintLayout, is the sixth. Reordering the ids above means these indexes must be
        // updated too.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.KanaExamCharView) bindings[11]
            , (com.dorsara.cn.widget.KanaExamCharView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.KanaDisplayLevelBtn) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[8]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[4]
            , (com.dorsara.cn.widget.LetterWritingGrid) bindings[6]
            , (com.dorsara.cn.widget.LetterWritingGrid) bindings[7]
            , (com.dorsara.cn.widget.AudioButton) bindings[9]
            );
        this.rightLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x1 and schedules executeBindings through
        // requestRebind.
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
        // Nothing is bound here, so the pass only marks the binding clean. hasPendingBindings
        // returns false from here until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
