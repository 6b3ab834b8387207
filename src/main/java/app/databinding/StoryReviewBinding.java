/*
 * Connects a word review card layout to HskReadingWordCardBinding and binds no data. The root is
 * itself the card: bindings[0] goes to the superclass as a CardView stored as wordCard, so this
 * class keeps no separate root field. Each binding pass only clears the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class StoryReviewBinding extends HskReadingWordCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are found by id and slot 0 is the root, so 7 slots are mapped. title is the
        // only id taken from cn.smssdk.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_g_bg, 1);
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.review_num, 3);
        sViewsWithIds.put(R.id.review_word_txt, 4);
        sViewsWithIds.put(R.id.vertical_view, 5);
        sViewsWithIds.put(R.id.try_btn, 6);
    }

    public StoryReviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoryReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the superclass constructor's order, so
        // slot 0 lands second.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[6]
            , (com.dorsara.cn.ui.story.VerticalSmoothWordView) bindings[5]
            );
        // The card was found by its layout tag, which is cleared once it has been mapped.
        this.wordCard.setTag(null);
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
        // Clearing the flag is the whole pass; afterwards hasPendingBindings is false until
        // invalidateAll runs again.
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
