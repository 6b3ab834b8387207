/*
 * Builds a binding with no variables for an eight-slot layout. mapBindings places each view found
 * in the tree at the slot given by viewIdIndexes, and the private constructor casts slots 1 to 7
 * into the WidgetPitchBinding constructor. Slot 0, the root ConstraintLayout, is kept in this
 * class's own rootLayout field. The dirty flags only record that a rebind was requested, and
 * executeBindings clears them without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonIntroBindingImpl extends WidgetPitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        includedLayouts = null;

        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.intro, 1);

        // This id comes from a different package's R class. Whatever view carries it in the layout
        // lands in slot 2 and is cast to TextView.
        viewIdIndexes.put(cn.smssdk.R.id.title, 2);
        viewIdIndexes.put(R.id.subtitle, 3);
        viewIdIndexes.put(R.id.header, 4);
        viewIdIndexes.put(R.id.button_layout, 5);

        viewIdIndexes.put(R.id.button_add, 6);
        viewIdIndexes.put(R.id.button_canel, 7);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll then leaves 0x1, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root is not passed to the superclass, so this private field is the only reference to it
     * kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public LessonIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root and slots 1 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , includedLayouts, viewIdIndexes));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since there is no variable to push into a
            // view.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before asking for a rebind, so executeBindings clears
                // it when the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private LessonIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example,
        // bindings[6] goes first as button_add.
        super(bindingComponent, root, 0
            , (com.dorsara.cn.widget.LessonButton) bindings[6] // button_add
            , (com.dorsara.cn.widget.LessonButton) bindings[7] // button_canel
            , (android.widget.LinearLayout) bindings[5] // button_layout
            , (com.dorsara.cn.widget.HeaderBar) bindings[4] // header
            , (android.widget.ImageView) bindings[1] // intro
            , (android.widget.TextView) bindings[2] // title
            , (android.widget.TextView) bindings[3] // subtitle
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views have been collected. setRootTag then ties this
        // binding to the root, and invalidateAll queues the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
