/*
 * Maps a RelativeLayout root and seven id views into the FeedbackBinding constructor: a HeaderBar,
 * an EditText, a YSProgressBar, a LinearLayout, a NestedScrollView and two YSTextviews.
 * mapBindings fills an eight-slot array from sViewsWithIds, and the private constructor casts each
 * slot. dirtyFlags, guarded by this, only records whether a rebind is pending. executeBindings
 * clears it and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class PictureInputBinding extends FeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot number picks its bindings index. The constructor passes the slots in a
        // different order from this list, for example mask at slot 7 as the third argument, so an
        // id and its cast must change together.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.sendbtn, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.up_pic_num_des, 5);
        sViewsWithIds.put(R.id.pick_picture_layout, 6);
        sViewsWithIds.put(R.id.mask, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PictureInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 for the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PictureInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
