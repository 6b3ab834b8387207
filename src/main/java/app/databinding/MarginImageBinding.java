/*
 * Applies the top and bottom margins from a PictureMarginItem to one image view inside a frame
 * root. setVm or invalidateAll sets a dirty bit (0x1 or 0x2), and executeBindings reads both
 * margins and pushes them through the margin binding adapters. Nothing is observed, so the margins
 * are read only when one of those two calls runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise.question.PictureMarginItem;

public class MarginImageBinding extends PicBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No extra views: mapBindings finds the root in slot 0 and the image in slot 1 by their
        // binding tags alone.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MarginImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The else branch gives both values a default so they are set on every path; those
        // defaults go unused, because the apply step below has the same test.
        int marginTopVmGetMarginTop;
        int marginTopVmGetMarginBottom;
        PictureMarginItem vm = mVm;
        // 0x3 is 0x2|0x1, so a new item or a full refresh re-reads both margins.
        if ((dirtyFlags & 0x3L) != 0) {
            // read vm.marginTop
            marginTopVmGetMarginTop = ((vm) != (null)) ? (vm.getMarginTop()) : (0);
            // read vm.marginBottom
            marginTopVmGetMarginBottom = ((vm) != (null)) ? (vm.getMarginBottom()) : (0);
        } else {
            marginTopVmGetMarginTop = 0;
            marginTopVmGetMarginBottom = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTopMargin(this.pic, marginTopVmGetMarginTop);
            BindingAdapters.setBottomMargin(this.pic, marginTopVmGetMarginBottom);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setVm((PictureMarginItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PictureMarginItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No observer is registered on the item, so later changes inside it show only after
            // setVm or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }
    private MarginImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed-field count 0; slot 1 becomes the base class's pic field.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1])
        ;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    }
