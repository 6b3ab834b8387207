/*
 * Concrete RecognitionBinding for a layout with a ConstraintLayout root and seven mapped views:
 * three text views, three buttons and a PowerFlowLayout. The superclass takes only those seven, so
 * the root is kept privately as mboundView0. There are no variables, observed fields or
 * expressions, so executeBindings merely clears the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

public class RecoAsrBinding extends RecognitionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.reco_asr, 1);
            sViewsWithIds.put(R.id.statement_hint, 2);
            sViewsWithIds.put(R.id.answer, 3);
            sViewsWithIds.put(R.id.recognition_result, 4);
            sViewsWithIds.put(R.id.pick_question, 5);
            sViewsWithIds.put(R.id.start, 6);
            sViewsWithIds.put(R.id.stop, 7);
        }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RecoAsrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Eight slots: the root goes in slot 0, and the seven ids of sViewsWithIds go in slots
            // 1 to 7.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
    private RecoAsrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots are passed in the alphabetical order of their ids, not in slot order: answer,
            // pick_question, reco_asr, recognition_result, start, statement_hint, stop. A new view
            // must be inserted at the matching superclass parameter.
            super(bindingComponent, root, 0
            , (PowerFlowLayout) bindings[3]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (Button) bindings[6]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // This stays non-zero from construction until executeBindings runs, and there are no
            // included bindings to consult.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
