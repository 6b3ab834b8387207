/*
 * Binds the lesson card layout, which declares no variables. mapBindings fills an eight-slot array
 * with the root frame and seven id-tagged views. The private constructor passes those seven to the
 * superclass and calls invalidateAll, so one pass is pending. Since nothing is bound, the dirty
 * flag only records that pending pass, and executeBindings simply resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSTextview;

public class LessonCardBinding extends GamblingShareBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. Slot 0 is taken by the
        // root, which is why counting starts at 1.
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(cn.smssdk.R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.buttons_layout, 5);
        sViewsWithIds.put(R.id.share_button, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    @NonNull
    private final FrameLayout rootLayout;
    // Dirty Flag
    private long mDirtyFlags = -1l;

    public LessonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus the seven entries mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private LessonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids, not slot order. Both buttons
        // are LessonButton and both text views are YSTextview, so swapping slots 6 and 7, or 3 and
        // 4, still compiles but binds the wrong view.
        super(bindingComponent, root, 0
        , (LessonButton) bindings[7]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LessonButton) bindings[6]
        , (YSTextview) bindings[4]
        , (YSTextview) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then stores this
        // binding on the root view.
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
            // Only the flag is reset here, so hasPendingBindings reads false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}
