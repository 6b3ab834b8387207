/*
 * Binds a PicWord, a text string, a LoadState and a ResourceConfig to a four-view item: an image,
 * a card, a text view and a RelativeLayout root. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the flags,
 * then runs three groups chosen by masks: an image reload for picword or repo, state styling for
 * select, and the text for content. The invalidateAll bit is part of every mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.japanese.words.PicWord;
import app.data.repository.ResourceConfig;
import app.theme.LoadState;

public class PicwordItemBinding extends PicTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds all four slots from the layout's binding tags, the root
     * included.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Kept here because the superclass constructor receives only the image, card and text views.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PicwordItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PicwordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the image, slot 1 to the card and slot 3 to the text, in the superclass
        // parameter order; slot 0 is kept below as the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            );
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 31, 7, 38 and 35 route to the four setters. Any other id returns false, and a value
        // of the wrong type fails at the cast.
        if (31 == variableId) {
            setPicword((PicWord) variable);
        }
        else if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setSelect((LoadState) variable);
        }
        else if (35 == variableId) {
            setRepo((ResourceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicword(@Nullable PicWord Picword) {
        this.picword = Picword;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x19, so a new PicWord triggers just the image reload.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable LoadState Select) {
        this.select = Select;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setRepo(@Nullable ResourceConfig Repo) {
        this.repo = Repo;
        synchronized(this) {
            // Bit 0x8 shares mask 0x19 with the picword bit, because the image needs both the repo
            // and the file name.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter called during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PicWord picword = this.picword;
        // Stays null when picword is null or when mask 0x19 is clean. The image adapter runs only
        // in the first case, and then it receives a null file name.
        java.lang.String picwordPicFilename = null;
        java.lang.String content = this.content;
        LoadState select = this.select;
        ResourceConfig repo = this.repo;

        // Example: setRepo alone leaves the flags at 0x8. Since 0x8 & 0x19 is nonzero, the file
        // name is read and the image reloads; 0x8 & 0x14 and 0x8 & 0x12 are both zero, so the
        // card, the text layout and the text stay unchanged.
        if ((dirtyFlags & 0x19L) != 0) {
                if (picword != null) {
                    picwordPicFilename = picword.getPicFilename();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setImageWithRepo(this.imageView, repo, picwordPicFilename);
        }
        // The card background and the text layout both depend on select, so they are refreshed
        // together.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setCardBackgroundForState(this.cardView, select);
            BindingAdapters.setTextLayoutForState(this.textView, select);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, content);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picword
        flag 1 (0x2L): content
        flag 2 (0x4L): select
        flag 3 (0x8L): repo
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
