/*
 * Binds a player bar layout to its TtPlayBarBinding parent. mapBindings fills thirteen slots: slot
 * 0 holds the root, and viewIds places twelve views by id in slots 1 to 12. The private
 * constructor casts each slot to its view type and passes the views in the parent's parameter
 * order, not in slot order. There are no variables or observed fields, so dirtyFlags only tracks
 * the initial rebind that the constructor requests.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class MusicPlayerBinding extends TtPlayBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.gradient_bg, 1);
        viewIds.put(R.id.list_icon, 2);
        viewIds.put(R.id.play_list_icon, 3);
        viewIds.put(R.id.function_layout, 4);
        viewIds.put(R.id.close_container, 5);
        viewIds.put(R.id.close_layout, 6);
        viewIds.put(R.id.close_icon, 7);
        viewIds.put(R.id.state_btn_container, 8);
        viewIds.put(R.id.play_icon_layout, 9);
        viewIds.put(R.id.play_icon, 10);
        // Slot 11 is keyed by the title id from another package's R class. The parent call casts
        // that slot to a YSTextview.
        viewIds.put(cn.smssdk.R.id.title, 11);
        viewIds.put(R.id.progress, 12);
    }
    private long dirtyFlags = -1;

    public MusicPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private MusicPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot. For example, slot 5 goes first as a
        // FrameLayout, and slot 0, the root, goes fourth. A mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorsara.cn.widget.GradientLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.dorsara.cn.widget.RCRelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dorsara.cn.widget.YSTextview) bindings[11]
            );
        // Clears the tag on coverContainer, a view held by the parent binding, after mapBindings
        // has read it.
        this.coverContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which only resets the flag because nothing is
        // bound.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
