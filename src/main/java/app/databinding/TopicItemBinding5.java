/*
 * Maps an inflated FrameLayout tree onto KpWordsInTopicBinding's thirteen view fields. The public
 * constructor asks mapBindings for a 14-slot array keyed by sViewsWithIds. The private one casts
 * slots 1 to 13 into the superclass, stores slot 0 in root2 and requests an initial rebind. With
 * no variables, mDirtyFlags alone records pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class TopicItemBinding5 extends KpWordsInTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout root2;

    /**
     * Starts as all ones, is reset to 1 by the constructor's invalidateAll, then to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_item_coner, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.topic_layout, 4);
        // Slot 5 is keyed by an id from cn.smssdk.R, and the superclass receives that view as a
        // RelativeLayout.
        sViewsWithIds.put(cn.smssdk.R.id.icon, 5);
        sViewsWithIds.put(R.id.topic_bg, 6);
        sViewsWithIds.put(R.id.topic_icon, 7);
        sViewsWithIds.put(R.id.icon_layout, 8);
        sViewsWithIds.put(R.id.topic_select, 9);
        sViewsWithIds.put(R.id.topic_expand, 10);
        sViewsWithIds.put(R.id.vip_icon, 11);
        sViewsWithIds.put(R.id.topic_title, 12);
        sViewsWithIds.put(R.id.expand_layout, 13);
    }

    public TopicItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TopicItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: content_layout from slot 3 is first and
        // expand_layout from slot 13 second. A cast that disagrees with the inflated view's class
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.ImageButton) bindings[9]
                , (com.dorsara.cn.widget.YSTextview) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        );
        this.root2 = (android.widget.FrameLayout) bindings[0];
        this.root2.setTag(null);
        // The field is named root2, so root here is only the constructor parameter, and that view
        // is the one setRootTag links to the binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
          // Every id reports success even though nothing is stored, as there are no variables.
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
}
