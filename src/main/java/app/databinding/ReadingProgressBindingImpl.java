/*
 * Concrete ReadingDownloadIconBinding that finds six views by id, among them a ProgressBar, a
 * LottieAnimationView, an AppCompatImageView and a TextView, and hands them to the superclass.
 * Construction runs mapBindings over a seven-slot array, casts each slot, records the binding on
 * the root and queues a rebind. Since nothing is bound from data, executeBindings only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;

public class ReadingProgressBindingImpl extends ReadingDownloadIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6 and the root takes slot 0, hence the count of 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.progress_container, 1);
        sViewsWithIds.put(R.id.progress_bg, 2);
        sViewsWithIds.put(R.id.progress_bar_in_reading_download, 3);
        sViewsWithIds.put(R.id.progress_text, 4);
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.paly_btn_slient, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ReadingProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReadingProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: slot 6 first, slot 1 fifth and slot 4
        // last. Any edit to either list means re-checking every position and cast.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (LottieAnimationView) bindings[5]
            , (ProgressBar) bindings[3]
            , (FrameLayout) bindings[2]
            , (RCRelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later DataBindingUtil lookup from that view finds
        // this instance.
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
