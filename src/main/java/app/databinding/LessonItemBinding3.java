/*
 * Fills a chapter card from one cover item: the item's chapter text goes in the title view, its
 * cover is loaded into the icon with its resource config, and its title goes in the subtitle.
 * setVm stores the item and sets a dirty bit. executeBindings then reads and clears the bits under
 * a lock and writes all three views together whenever the item bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.repository.ResourceConfig;
import app.exercise.question.ChapterCoverItem;

import com.dorsara.cn.widget.YSTextview;

public class LessonItemBinding3 extends OpeningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;

    public LessonItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so only the four tagged views fill slots 0 to 3 of the bindings
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LessonItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YSTextview) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (YSTextview) bindings[3]
            );
        this.textTitle.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageIcon.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the item bit 0x1 it forms the 0x3
                // mask that executeBindings tests, so a fresh binding writes all views even before
                // an item is set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 44 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a non-item object for id 44 throws ClassCastException.
        if (44 == variableId) {
            setVm((ChapterCoverItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChapterCoverItem Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps a pending full refresh (0x2) set, so setting the item never drops an
            // earlier invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs while the
            // views are updated sets its bit again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        java.lang.String vmCover = null;
        java.lang.String vmChapter = null;
        ChapterCoverItem vm = this.mVm;
        ResourceConfig vmRepo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four locals stay null, yet the views are still written, so
                // both texts and the image receive null.
                if (vm != null) {
                    // read vm.cover
                    vmCover = vm.getCover();
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.repo
                    vmRepo = vm.getRepo();
                    // read vm.chapter
                    vmChapter = vm.getChapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, vmChapter);
            BindingAdapters.setImageWithRepo(this.imageIcon, vmRepo, vmCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, vmTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
