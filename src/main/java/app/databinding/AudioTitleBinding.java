/*
 * Binds a LinearLayout row that holds a title text view, an audio container and a button, with no
 * variables or observable fields to bind. The public constructor looks the child views up through
 * the id table, and the private one hands them to the superclass and starts the dirty-flag cycle.
 * After that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.smssdk.R;

public class AudioTitleBinding extends LayoutComicAudioSelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title id comes from cn.smssdk.R and the others from com.dorsara.cn.R. Each must
        // resolve to the id actually used on that view, or mapBindings leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.dorsara.cn.R.id.audio_layout, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.button, 3);
    }
    @NonNull
    private final LinearLayout mRoot;

    public AudioTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: index 0 for the root and 1 to 3 for the ids listed in the static
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AudioTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the superclass constructor's parameter order: audio layout (2),
        // button (3), then title (1). The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsara.cn.widget.LessonButton) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value of mDirtyFlags with the one bit this binding
                // has, so a pending rebind is reported until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
                return true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
