/*
 * Binds a join layout's 18 views to typed superclass fields and has no data variables. The public
 * constructor maps ids to slots 1 to 17 through the static table. The private constructor casts
 * each slot and passes it in the superclass's parameter order, then clears the root tag, attaches
 * the binding to the root and schedules a rebind. After that the only state is one dirty bit, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class JoinStepsBinding extends GamblingMissionJoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The step entries come in groups of three slots: step container, info text, info image.
        // For example, step2 uses slots 6, 7 and 8, and slots 12 to 17 cover the join, disable,
        // enable and progress views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        // The title is looked up with an id from another package's R class, unlike the rest of the
        // table.
        sViewsWithIds.put(cn.smssdk.R.id.title, 2);
        sViewsWithIds.put(R.id.step1, 3);
        sViewsWithIds.put(R.id.info1, 4);
        sViewsWithIds.put(R.id.info_img_1, 5);
        sViewsWithIds.put(R.id.step2, 6);
        sViewsWithIds.put(R.id.info2, 7);
        sViewsWithIds.put(R.id.info_img_2, 8);
        sViewsWithIds.put(R.id.step3, 9);
        sViewsWithIds.put(R.id.info3, 10);
        sViewsWithIds.put(R.id.info_img_3, 11);
        sViewsWithIds.put(R.id.join_button, 12);
        sViewsWithIds.put(R.id.disable_button, 13);
        sViewsWithIds.put(R.id.disable_txt, 14);
        sViewsWithIds.put(R.id.enable_button, 15);
        sViewsWithIds.put(R.id.coin_button_info_text, 16);
        sViewsWithIds.put(R.id.join_progress, 17);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public JoinStepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus the 17 ids above; adding an id means raising this size so its
        // slot stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private JoinStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type, or a ClassCastException is thrown here. The
        // order is the superclass's: the info text from slot 16 comes first, and the header from
        // slot 1 is fifth.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.dorsara.cn.widget.YSTextview) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.dorsara.cn.widget.DorsaRaCardView) bindings[12]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[17]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[3]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[6]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[9]
            , (com.dorsara.cn.widget.YSTextview) bindings[2]
            );
        // The root is always slot 0; clearing its tag and calling setRootTag attach this binding
        // to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it is assigned directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id, because no variables are declared.
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as there are no observed fields.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
