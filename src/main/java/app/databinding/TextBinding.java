/*
 * Shows the text of a PictureTextState in one text view, and exposes an image and a spacer view
 * unbound. setM1vm records the state and sets bit 0, and invalidateAll sets bit 1. executeBindings
 * reads getText only when either bit is set and writes the result to contentView. No LiveData or
 * observable field is registered, so a later change inside the same state object is not shown
 * until the setter or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.R;

import ai.lesson.viewmodel.PictureTextState;

public class TextBinding extends LayoutAiMessage1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the text view, is not listed because it is reached through its layout tag; slots
        // 2 and 3 come from these ids.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.dorsara.cn.R.id.space, 3);
    }

    public TextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (com.dorsara.cn.widget.YSTextview) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Both tag-located views have their tags cleared, while the id-located image and spacer
        // are left alone.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Any id other than 18 is refused with false.
        if (18 == variableId) {
            setM1vm((PictureTextState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM1vm(@Nullable PictureTextState M1vm) {
        this.m1vm = M1vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String m1vmText = null;
        PictureTextState m1vm = this.m1vm;

        // Mask 0x3 covers both the setter bit and the full-rebind bit. For example, after
        // construction the flags are 0x2, so the text is read and set even if no state was given,
        // and m1vmText stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m1vm != null) {
                    // read m1vm.text
                    m1vmText = m1vm.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, m1vmText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m1vm
        flag 1 (0x2L): null
    flag mapping end*/
}
