/*
 * Wires the profile screen layout to typed fields. Thirty-one view ids get slots 1 to 31,
 * mapBindings fills a thirty-two-slot array from the root, and the constructor casts each slot and
 * passes it to the superclass. Nothing is bound from data: invalidateAll raises one dirty bit and
 * queues a rebind, executeBindings clears it, and setVariable and onFieldChange change nothing.
 * Callers therefore drive every view directly through the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class ProfileBindingImpl extends ProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 is the root, so the highest index, 31, is one below the count 32 given to
        // mapBindings; adding an id means raising both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.display_arrow, 5);
        sViewsWithIds.put(R.id.display_title, 6);
        sViewsWithIds.put(R.id.nickname_txt, 7);
        sViewsWithIds.put(R.id.profile_birthday, 8);
        sViewsWithIds.put(R.id.profile_birthday_arrow, 9);
        sViewsWithIds.put(R.id.profile_birthday_title, 10);
        sViewsWithIds.put(R.id.birth_txt, 11);
        sViewsWithIds.put(R.id.profile_gender, 12);
        sViewsWithIds.put(R.id.profile_gender_arrow, 13);
        sViewsWithIds.put(R.id.profile_gender_title, 14);
        sViewsWithIds.put(R.id.gender_txt, 15);
        sViewsWithIds.put(R.id.wechat, 16);
        sViewsWithIds.put(R.id.wechat_title, 17);
        sViewsWithIds.put(R.id.wechat_txt, 18);
        sViewsWithIds.put(R.id.mobile, 19);
        sViewsWithIds.put(R.id.mobile_title, 20);
        sViewsWithIds.put(R.id.mobile_txt, 21);
        sViewsWithIds.put(R.id.logout, 22);
        sViewsWithIds.put(R.id.age_widget_container, 23);
        sViewsWithIds.put(R.id.cancel_btn, 24);
        sViewsWithIds.put(R.id.ok_btn, 25);
        sViewsWithIds.put(R.id.picker, 26);
        sViewsWithIds.put(R.id.gender_widget_container, 27);
        sViewsWithIds.put(R.id.gender_cancel_btn, 28);
        sViewsWithIds.put(R.id.gender_ok_btn, 29);
        sViewsWithIds.put(R.id.gender_picker, 30);
        sViewsWithIds.put(R.id.progress, 31);
    }

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the views with the table's ids under root and stores each at its slot,
        // which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: the
        // RCRelativeLayout from slot 23 comes first and the root from slot 0 is fifteenth.
        // Fourteen slots are YSTextview, so a misplaced one compiles and runs but wires the wrong
        // text view. A misplaced view of another type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dorsara.cn.widget.AvatarView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[28]
            , (com.dorsara.cn.widget.YSTextview) bindings[29]
            , (com.dorsara.cn.widget.DorsaRaNumberPicker) bindings[30]
            , (com.dorsara.cn.widget.YSTextview) bindings[15]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[27]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.LessonButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.dorsara.cn.widget.YSTextview) bindings[20]
            , (com.dorsara.cn.widget.YSTextview) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[25]
            , (android.widget.DatePicker) bindings[26]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[31]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.dorsara.cn.widget.YSTextview) bindings[17]
            , (com.dorsara.cn.widget.YSTextview) bindings[18]
            );
        // Clears the tag of the view held in birthdayLayout before setRootTag stores this binding
        // on the root.
        this.birthdayLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer ran right after super returned, so this call replaces the
        // all-ones start value with 0x1L.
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
            // Any nonzero value counts as pending; the read is under the same lock as the writes,
            // so another thread's update is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set.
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
            // Clearing the flags under the lock is the whole rebind, since no expressions read
            // data into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
