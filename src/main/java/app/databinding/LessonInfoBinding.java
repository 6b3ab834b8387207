/*
 * Supplies the views that PremiumAdvantagePageBinding declares, taken from a layout with a header,
 * a Lottie animation, an info block and a next button. An 8-slot array from mapBindings holds the
 * root in slot 0 and seven id-tagged views in slots 1 to 7. The constructor casts each slot in the
 * superclass's parameter order. Binding state is just mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LessonInfoBinding extends PremiumAdvantagePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.next_btn goes to slot 7 and is passed as the LessonButton. The title
        // id comes from the cn.smssdk R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.step, 2);
        sViewsWithIds.put(R.id.lottie_view, 3);
        sViewsWithIds.put(R.id.info_layout, 4);
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.static_layout, 6);
        sViewsWithIds.put(R.id.next_btn, 7);
    }

    public LessonInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LessonInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RelativeLayout root from slot 0 is passed into the superclass as one of its fields,
        // so this class declares no root field of its own.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.LessonButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // bottomBar is a superclass field; its tag is cleared before setRootTag tags the root with
        // this binding.
        this.bottomBar.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; every call reports success without storing anything.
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
    /**
     * Nonzero until executeBindings runs; with all bits set, the binding is pending from the
     * start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
