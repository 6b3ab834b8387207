/*
 * Binds a fixed view tree that has no data variables. It finds 24 views by id plus the root,
 * passes them to the superclass as typed fields, and keeps only a dirty flag of its own. The
 * public constructor runs mapBindings with the id-to-slot table built in the static block, then
 * the private constructor casts each slot to its view type. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class ContentDetailBinding extends KpGrammarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to a slot in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so these ids use slots 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.content_scroll_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        // This id is read from a different R class than the others, but the table stores only its
        // integer value, so it is matched like any other id.
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.collect, 7);
        sViewsWithIds.put(R.id.topic_layout, 8);
        sViewsWithIds.put(R.id.topic_icon, 9);
        sViewsWithIds.put(R.id.topic_bg, 10);
        sViewsWithIds.put(R.id.topic, 11);
        sViewsWithIds.put(R.id.topic_title, 12);
        sViewsWithIds.put(R.id.additional_layout, 13);
        sViewsWithIds.put(R.id.mastery_layout, 14);
        sViewsWithIds.put(R.id.mastery_container, 15);
        sViewsWithIds.put(R.id.mastery_text, 16);
        sViewsWithIds.put(R.id.mastery_bar, 17);
        sViewsWithIds.put(R.id.explain_layout, 18);
        sViewsWithIds.put(R.id.explain, 19);
        sViewsWithIds.put(R.id.sentence_layout, 20);
        sViewsWithIds.put(R.id.sentences_container, 21);
        sViewsWithIds.put(R.id.step, 22);
        sViewsWithIds.put(R.id.cover, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
    }

    public ContentDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24, which leaves room for the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ContentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 13
        // (additional_layout) comes first as a FrameLayout, and slot 0, the root, is passed
        // eleventh as a RelativeLayout. A cast that does not match the real view class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[23]
            , (com.dorsara.cn.widget.YSTextview) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.MasteryProgress) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.dorsara.cn.widget.RCImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            );
        // relativeFooter is the slot-0 root view; its plain tag is cleared, and setRootTag then
        // attaches this binding to root.
        this.relativeFooter.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super() returns and sets all 64 bits. This call,
        // last in the body, narrows the flag to 0x1 once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is needed because Java does not make plain long reads and writes
                // atomic, so every access to mDirtyFlags goes through this monitor.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
