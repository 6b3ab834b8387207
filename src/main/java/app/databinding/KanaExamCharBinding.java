/*
 * Binds a ConstraintLayout screen with a character view, control buttons, titles, a writing grid
 * and an audio button, and passes all ten views to the parent as typed fields. mapBindings fills a
 * ten-slot array: slot 0 is the root and slots 1 to 9 follow the id table below. Nothing is data
 * bound, so the dirty flag holds only bit 0x1 for the initial pass, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class KanaExamCharBinding extends FragmentSingleKanaWriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_layout, 1);
        sViewsWithIds.put(R.id.more_btn, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.swipe_btn, 4);
        sViewsWithIds.put(R.id.display_btn, 5);
        sViewsWithIds.put(cn.smssdk.R.id.title, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.word_audio, 8);
        sViewsWithIds.put(R.id.char_view, 9);
    }

    public KanaExamCharBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest table index, 9, which leaves slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KanaExamCharBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from the index order. For example, the char view in
        // slot 9 comes first and the root in slot 0 is fourth, so reordering either list would
        // hand the wrong view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.KanaExamCharView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.KanaDisplayLevelBtn) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[4]
            , (com.dorsara.cn.widget.LetterWritingGrid) bindings[6]
            , (com.dorsara.cn.widget.AudioButton) bindings[8]
            );
        // No separate root field is kept here. The root's tag is cleared through the parent's
        // footerLayout field instead.
        this.footerLayout.setTag(null);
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
