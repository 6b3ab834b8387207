/*
 * Binds a twelve-slot topic row layout with no variables or expressions, so the only state it
 * keeps is a dirty flag. The public constructor maps the view tree into an array. The private
 * constructor passes each slot to the base class in the base constructor's parameter order,
 * records the binding on the root and calls invalidateAll. executeBindings then only clears the
 * flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicItemBindingImpl extends TopicedKpTopicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 11 and the root takes slot 0, which is why mapBindings is given 12.
        // A new view needs its own slot number and a larger count.
        sViewsWithIds.put(R.id.topic_layout, 1);
        sViewsWithIds.put(cn.smssdk.R.id.icon, 2);
        sViewsWithIds.put(R.id.topic_bg, 3);
        sViewsWithIds.put(R.id.topic_icon, 4);
        sViewsWithIds.put(R.id.icon_layout, 5);
        sViewsWithIds.put(R.id.topic_expand, 6);
        sViewsWithIds.put(R.id.arrow_icon, 7);
        sViewsWithIds.put(R.id.topic_select, 8);
        sViewsWithIds.put(R.id.vip_icon, 9);
        sViewsWithIds.put(R.id.topic_title, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    private long mDirtyFlags = -1L;

    public TopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. A cast that
        // does not match the real view type throws ClassCastException during construction. No
        // local observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[11]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (com.dorsara.cn.widget.RCRelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageButton) bindings[8]
                , (com.dorsara.cn.widget.YSTextview) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        );
        this.rootView.setTag(null);
        // Records this binding on the root view after the tag clear above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit. hasPendingBindings reports true until executeBindings sets
            // it back to 0.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
