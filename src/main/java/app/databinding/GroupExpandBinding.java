/*
 * Concrete binding that fills the LeftTopicGroupViewholderBinding view fields for one layout. The
 * public constructor has mapBindings walk the root into a 12-slot array keyed by viewIdMap, and
 * the private constructor passes those slots to the superclass. A single bindingFlags word, read
 * and written under this object's lock, records whether a rebind is pending. The binding holds no
 * variables and observes no fields, so executeBindings only clears that word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public class GroupExpandBinding extends LeftTopicGroupViewholderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Dirty bits. Any nonzero value makes hasPendingBindings true, and executeBindings sets it
     * back to 0.
     */
    private long bindingFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    // Maps each view id to its slot in the bindings array.
    static {
        // Slot 0 has no entry because mapBindings stores the root there. The ids below fill slots
        // 1 to 11.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.circle_1, 1);
        viewIdMap.put(R.id.circle_2, 2);
        viewIdMap.put(R.id.character_logo, 3);
        viewIdMap.put(R.id.title_layout, 4);
        viewIdMap.put(R.id.group_title, 5);
        viewIdMap.put(R.id.info_btn, 6);
        viewIdMap.put(R.id.info_icon, 7);
        viewIdMap.put(R.id.topic_progress, 8);
        viewIdMap.put(R.id.topic_expand, 9);
        viewIdMap.put(R.id.expand_bg, 10);
        viewIdMap.put(R.id.arrow_icon, 11);
    }

    public GroupExpandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot in viewIdMap (11) plus one for the root. It must stay one above
        // the largest slot if ids are added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private GroupExpandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot
        // 11 (arrow_icon) comes first, and slot 0, the root RelativeLayout, is sixth.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (View) bindings[10], (RelativeLayout) bindings[0], (YSTextview) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[4], (RCRelativeLayout) bindings[9], (YSTextview) bindings[8]);
        // -1 sets every bit, so the binding counts as pending even before invalidateAll replaces
        // the value with 1.
        this.bindingFlags = -1;
        // Clears the tag on groupMain before setRootTag records this binding on the root view.
        this.groupMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which brings the flag
        // back to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.bindingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.bindingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so this returns false for every
        // callback.
        return false;
    }
}
