/*
 * Binds a PicItem held in m3vm to an avatar view, a text view and their ConstraintLayout root.
 * setM3vm and the two LiveData callbacks each OR one bit into mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears the flags under the lock, re-reads only the values whose bits
 * are set, re-registers its observers on the current LiveData and pushes the results to the views.
 * With no id table, views are found by binding tags alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ai.lesson.viewmodel.PicItem;

public class AvatarMessageBinding extends LayoutAiMessage3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public AvatarMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for msgUIState and 1 for pic, matching
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.dorsara.cn.widget.AvatarView) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.avatarView.setTag(null);
        this.textView.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit no field owns, and it lies inside all three masks of
                // executeBindings, so the next pass reads and writes everything.
                mDirtyFlags = 0x8L;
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
        // 20 is the variable id of m3vm
        if (20 == variableId) {
            setM3vm((PicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM3vm(@Nullable PicItem M3vm) {
        this.m3vm = M3vm;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new m3vm refreshes avatar, state and
            // text together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observer slot registered in executeBindings; unknown slots return
        // false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeM3vmMsgUIState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeM3vmPic((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM3vmMsgUIState(androidx.lifecycle.MutableLiveData<java.lang.Integer> m3vmMsgUIState, int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM3vmPic(androidx.lifecycle.MutableLiveData<java.lang.String> m3vmPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String m3vmAvatar = null;
        java.lang.Integer m3vmMsgUIStateGetValue = null;
        java.lang.String m3vmPicGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxM3vmMsgUIStateInt0 = 0;
        LiveData<java.lang.Integer> m3vmMsgUIState = null;
        LiveData<java.lang.String> m3vmPic = null;

        // The flags are copied and then zeroed under the lock, so a change that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PicItem m3vm = this.m3vm;
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (m3vm != null) {
                        // read m3vm.avatar
                        m3vmAvatar = m3vm.getAvatar();
                    }
            }
            // Mask 0xd covers msgUIState, m3vm and the full-refresh bit. For example, a msgUIState
            // change alone gives 0x1, so this block runs while 0xc and 0xe fail, and avatar and
            // text are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (m3vm != null) {
                        // read m3vm.msgUIState
                        m3vmMsgUIState = m3vm.getMsgUIState();
                    }
                    // This runs even when m3vmMsgUIState is null, so a replaced or cleared m3vm
                    // moves slot 0 onto the current LiveData or off any.
                    updateLiveDataRegistration(0, m3vmMsgUIState);


                    if (m3vmMsgUIState != null) {
                        // read m3vm.msgUIState.getValue()
                        m3vmMsgUIStateGetValue = m3vmMsgUIState.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(m3vm.msgUIState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxM3vmMsgUIStateInt0 = ViewDataBinding.safeUnbox(m3vmMsgUIStateGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (m3vm != null) {
                        // read m3vm.pic
                        m3vmPic = m3vm.getPic();
                    }
                    updateLiveDataRegistration(1, m3vmPic);


                    if (m3vmPic != null) {
                        // read m3vm.pic.getValue()
                        m3vmPicGetValue = m3vmPic.getValue();
                    }
            }
        }
        // State is applied to both views from one unboxed int. A null m3vm or a null LiveData
        // value reaches here as 0 through safeUnbox.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setM3State(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxM3vmMsgUIStateInt0);
            BindingAdapters.setM3State(this.textView, androidxDatabindingViewDataBindingSafeUnboxM3vmMsgUIStateInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setAvatarUrlValue(this.avatarView, m3vmAvatar);
        }
        // With a null m3vm or an empty pic LiveData, the text view receives null.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textView, m3vmPicGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m3vm.msgUIState
        flag 1 (0x2L): m3vm.pic
        flag 2 (0x4L): m3vm
        flag 3 (0x8L): null
    flag mapping end*/
}
