/*
 * Concrete binding that fills the six StoryTopicViewholderBinding view fields for a topic item and
 * keeps the root FrameLayout privately. The public constructor has mapBindings collect a 7-slot
 * array (root at 0, ids at 1 to 6), and the private one forwards the slots, clears the root tag
 * and starts the flag cycle. bindingFlags changes only under this object's lock: invalidateAll
 * sets 1 and requests a rebind, and executeBindings sets 0 without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsara.cn.R;
import com.dorsara.cn.widget.TopicProgress;
import com.dorsara.cn.widget.YSTextview;

public class TopicMainBinding extends StoryTopicViewholderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * hasPendingBindings is true exactly while this is nonzero.
     */
    private long bindingFlags;

    @NonNull
    private final FrameLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.bindingFlags = 0;
        }
    }

    // Maps each view id to its slot in the bindings array.
    static {
        // The root is implied at slot 0, so the mapped ids occupy slots 1 to 6.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main, 1);
        viewIdMap.put(R.id.bg_book, 2);
        viewIdMap.put(R.id.boy, 3);
        viewIdMap.put(R.id.lock_boy, 4);
        viewIdMap.put(R.id.topic_title, 5);
        viewIdMap.put(R.id.progress_view, 6);
    }

    public TopicMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the highest slot, 6 (progress_view), plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private TopicMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order. Slot 1 (main, a ConstraintLayout) is fourth, and
        // slot 5 (topic_title) is last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LottieAnimationView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (TopicProgress) bindings[6], (YSTextview) bindings[5]);
        this.bindingFlags = -1;
        // The superclass has no parameter for the root, so it is kept here.
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's layout tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initial -1 becomes 1 and a rebind is scheduled.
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
        // true is returned for any id, and the argument is ignored.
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
        // With 0 local fields, no change is observed, so this returns false.
        return false;
    }
}
