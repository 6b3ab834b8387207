/*
 * Holds the views of a layout with play button, text, joint view and input view for
 * FragmentQ20Binding, and accepts a SentenceAnswerViewModel as variable 34. Setting that variable
 * only stores it in mQvm: no dirty bit is set and no rebind is requested. executeBindings reads
 * nothing, so the stored model changes no view here. The constructor maps fifteen slots, keeps the
 * root FrameLayout in rootFrame, clears its binding tag and calls invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class JointInputBinding2 extends FragmentQ20Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 are found by view id, and slot 0, the root, by its binding tag. The 15
        // passed to mapBindings is that slot count.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.step2, 3);
        sViewsWithIds.put(cn.smssdk.R.id.title, 4);
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.play_btn, 6);
        sViewsWithIds.put(R.id.play_btn_icon, 7);
        sViewsWithIds.put(R.id.sentence_layout, 8);
        sViewsWithIds.put(cn.smssdk.R.id.text, 9);
        sViewsWithIds.put(R.id.joint_view, 10);
        sViewsWithIds.put(R.id.input_view, 11);
        sViewsWithIds.put(R.id.gradient, 12);
        sViewsWithIds.put(R.id.func_btn, 13);
        sViewsWithIds.put(R.id.main, 14);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long dirtyFlags = -1L;

    public JointInputBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private JointInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 0 observed fields. The fourteen casts follow the superclass's parameter order (slot
            // 13 comes first), and each must match the view at its slot or ClassCastException is
            // thrown.
            super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.InputOrLabelCheckButton) bindings[13]
            , (com.dorsara.cn.widget.GradientLayout) bindings[12]
            , (com.dorsara.cn.widget.InputViewInLabelQuestion) bindings[11]
            , (com.dorsara.cn.ui.lesson.core.ui.CoreJointView) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorsara.cn.widget.SemiSquareButton) bindings[6]
            , (com.dorsara.cn.widget.NoRippleAudioButton) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation flag here is 0x2; bit 0x1 is never set anywhere in this
                // class.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 is the id for qvm; any other id makes setVariable return false.
            if (34 == variableId) {
                setQvm((app.quiz.viewmodel.SentenceAnswerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setQvm(@Nullable app.quiz.viewmodel.SentenceAnswerViewModel Qvm) {
        // Only the reference is kept; dirtyFlags and hasPendingBindings are not affected.
        this.mQvm = Qvm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from mQvm; the pass only clears flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
