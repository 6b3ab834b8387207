/*
 * Binds a screen of 25 id-tagged views, most of them buttons, to its superclass fields, and the
 * layout declares no variables. mapBindings fills a 26-slot array. The private constructor casts
 * each slot, passes it to the superclass, keeps slot 0 as rootLayout4 and calls invalidateAll so
 * one pass is pending. With nothing bound, the dirty flag only tracks that pending pass, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.PowerFlowLayout;

public class MainPracticeBinding extends ActivityDebugBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 25 and must stay unique and in step with the casts in the private
        // constructor, because slot 0 is the root.
        sViewsWithIds.put(R.id.mainlayout, 1);
        sViewsWithIds.put(R.id.inputlayout, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.gradient_bg, 4);
        sViewsWithIds.put(R.id.picb, 5);
        sViewsWithIds.put(R.id.pic, 6);
        sViewsWithIds.put(R.id.trans_button, 7);
        sViewsWithIds.put(R.id.test_button, 8);
        sViewsWithIds.put(R.id.test2, 9);
        sViewsWithIds.put(R.id.test3, 10);
        sViewsWithIds.put(R.id.select_all, 11);
        sViewsWithIds.put(R.id.clear_all, 12);
        sViewsWithIds.put(R.id.aifinish, 13);
        sViewsWithIds.put(R.id.unlock_topic, 14);
        sViewsWithIds.put(R.id.unlock_topic_kana, 15);
        sViewsWithIds.put(R.id.change_debug_mode, 16);
        sViewsWithIds.put(R.id.bug1, 17);
        sViewsWithIds.put(R.id.bug2, 18);
        sViewsWithIds.put(R.id.bug3, 19);
        sViewsWithIds.put(R.id.bug4, 20);
        sViewsWithIds.put(R.id.bug5, 21);
        sViewsWithIds.put(R.id.bug6, 22);
        sViewsWithIds.put(R.id.bug7, 23);
        sViewsWithIds.put(R.id.bug8, 24);
        // rv takes the last slot, so the array size passed below is 25 + 1 = 26.
        sViewsWithIds.put(R.id.rv, 25);
    }
    @NonNull
    private final FrameLayout rootLayout4;
    // Dirty Flag
    private long mDirtyFlags = -1l;

    public MainPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must rise by one for each id added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26,
                sIncludes, sViewsWithIds));
    }
    private MainPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids (aifinish, bug1 to bug8,
        // change_debug_mode, clear_all, and so on), not slot order. 18 of the 25 views are
        // Buttons, and the two ImageViews go in as pic (slot 6) then picb (slot 5). A wrong index
        // therefore still compiles but wires the wrong view.
        super(bindingComponent, root, 0
        , (Button) bindings[13]
        , (Button) bindings[17]
        , (Button) bindings[18]
        , (Button) bindings[19]
        , (Button) bindings[20]
        , (Button) bindings[21]
        , (Button) bindings[22]
        , (Button) bindings[23]
        , (Button) bindings[24]
        , (Button) bindings[16]
        , (Button) bindings[12]
        , (GradientLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (PowerFlowLayout) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[25]
        , (Button) bindings[11]
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (Button) bindings[8]
        , (Button) bindings[7]
        , (Button) bindings[14]
        , (Button) bindings[15]
        );
        this.rootLayout4 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping used it, and setRootTag then stores this binding
        // on the root view.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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

    // This layout declares no variables; every id is reported as set.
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
            // Only the pending flag is reset, since no expression is bound to any of the 25 views.
            mDirtyFlags = 0;
        }
    }
}
