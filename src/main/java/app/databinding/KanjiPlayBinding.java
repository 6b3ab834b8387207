/*
 * Gives typed access to a scrolling layout that shows a character display, a playback bar, reading
 * and translation text, and a horizontally paged area. mapBindings collects eight views, with the
 * scroll root in slot 0 and the seven mapped ids in slots 1 to 7. The private constructor passes
 * all eight to the superclass, so the root is reached through the inherited scrollView field. With
 * no expressions in the layout, only the dirty-flag word changes after construction, and always
 * under lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class KanjiPlayBinding extends JaKanjiIntroViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are assigned in list order, 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.display_view, 2);
        sViewsWithIds.put(R.id.play_bar, 3);
        sViewsWithIds.put(R.id.hiragara_view, 4);
        sViewsWithIds.put(R.id.kanji_trans, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.page_layout, 7);
    }


    public KanjiPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the scroll root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private KanjiPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the slots arrive out of sequence
        // (1, 2, 4, 5, 7, 3, 0, 6); a mismatched widget type under any id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorsara.cn.widget.jaKanji.KanjiDisplayView) bindings[2]
            , (com.dorsara.cn.widget.jaKanji.HiragaraAndRomajiView) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dorsara.cn.widget.jaKanji.KanjiDisplayViewWithPlayBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[6]
            );
        // The root is untagged through its inherited field name before this binding is attached to
        // it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, and it means that everything must be rebound.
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
        // Clears the pending state; no view is touched because nothing in the layout is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
