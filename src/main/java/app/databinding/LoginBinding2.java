/*
 * Binds the login screen: a ConstraintLayout root with a background image, an animated logo, the
 * app name and slogan, a check box with its info text, the wx_login and phone_login rows and a
 * progress bar. Ten views are found by id and handed to the superclass. With no variables or
 * expressions, the dirty flags only record the rebind that invalidateAll requests from the
 * constructor, and executeBindings clears them without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class LoginBinding2 extends ActivityLoginBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(R.id.app_slogan, 4);
        sViewsWithIds.put(R.id.login_info_layout, 5);
        sViewsWithIds.put(R.id.login_check_box, 6);
        sViewsWithIds.put(R.id.login_info, 7);
        sViewsWithIds.put(R.id.wx_login, 8);
        sViewsWithIds.put(R.id.phone_login, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout13;

    public LoginBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameters: app_name at slot 3 and app_slogan at slot 4 come
        // before bg_image at slot 1, so a slot change in the table must be matched here.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.YSTextview) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (com.dorsara.cn.widget.YSTextview) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootLayout13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root.
        this.rootLayout13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag is enough because there is only one reason to rebind.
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
            // Any id returns true, since there is no variable to route it to.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
