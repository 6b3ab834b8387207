/*
 * Wraps an already inflated view tree for the IntroLessonBinding parent. The public constructor
 * maps view ids to array slots, and the private one casts each slot to the type the parent
 * expects. The private constructor then tags the root and calls invalidateAll. From then on a
 * rebind stays pending until executeBindings clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

/**
 * Binding for a layout with a ConstraintLayout root and nine id-bearing views. It has no variables and
 * no observed fields.
 */
public class LessonDownloadBinding extends IntroLessonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 9, and slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 3);
        sViewsWithIds.put(R.id.headerstep, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.guide1, 7);
        sViewsWithIds.put(cn.smssdk.R.id.info, 8);
        sViewsWithIds.put(R.id.progess_mask, 9);
    }
    private final ConstraintLayout rootLayout;
    // view dirty flag
    private long dirtyFlags = -1L;

    public LessonDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the nine mapped ids plus the root, so every value in
        // sViewsWithIds must stay below 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding as pending, and requestRebind then has the base
            // class schedule executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, executeBindings only resets the flag that
            // hasPendingBindings reads.
            this.dirtyFlags = 0;
        }
    }

    private LessonDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order: slot 2 (the animation view) comes
        // first and slot 1 comes fourth. A wrong cast fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[2], (android.widget.ImageButton) bindings[5], (android.widget.FrameLayout) bindings[3], (android.widget.FrameLayout) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[7], (android.view.View) bindings[4], (com.dorsara.cn.widget.YSTextview) bindings[8], (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so it never sees a half-done update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
