/*
 * Binds the kana writing layout, which declares no variables. The public constructor has
 * mapBindings collect the root and three id-tagged views into a four-slot array. It then hands the
 * header and both writing cards to the superclass and calls invalidateAll to queue a first pass.
 * After that the dirty flag only records whether a pass is pending, and executeBindings just
 * resets it because there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.KanaWritingCard;

public class KanaWritingBinding extends PrivaDorWriteSelfExamBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array and slot 0 is the root. The casts in the
        // private constructor must use the same numbers; for example, the vowel card is read from
        // bindings[2].
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.vowel_card, 2);
        sViewsWithIds.put(R.id.consonants_card, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private long mDirtyFlags = -1l;

    public KanaWritingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three ids mapped above, and it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private KanaWritingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, onFieldChange can always return false. Arguments follow the
        // alphabetical order of the view ids, so the consonants card (slot 3) is passed first.
        super(bindingComponent, root, 0
        , (KanaWritingCard) bindings[3]
        , (HeaderBar) bindings[1]
        , (KanaWritingCard) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
    }
}
