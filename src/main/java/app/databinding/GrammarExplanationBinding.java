/*
 * Builds the binding for a grammar-explanation screen and hands every view in it to the
 * KpGrammarBinding parent; it has no binding expressions or variables. The constructor runs
 * mapBindings over the root with the id-to-slot table below. It casts each slot to its view type,
 * passes the views up, marks the root and calls invalidateAll. The only shared state is
 * mDirtyFlags, read and written under the instance lock: invalidateAll sets it and asks for a
 * rebind, and executeBindings only clears it because nothing has to be written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class GrammarExplanationBinding extends KpGrammarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 being the root. For
        // example R.id.header goes to slot 1, so the HeaderBar with that id arrives as bindings[1]
        // and becomes the eighth view handed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.content_scroll_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        // This title id comes from a library's R class rather than the app's; if the layout's view
        // used a different id, slot 5 would stay null.
        sViewsWithIds.put(cn.smssdk.R.id.title, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.collect, 7);
        sViewsWithIds.put(R.id.word_pos, 8);
        sViewsWithIds.put(R.id.topic_title, 9);
        sViewsWithIds.put(R.id.explain_layout, 10);
        sViewsWithIds.put(R.id.explain, 11);
        sViewsWithIds.put(R.id.sentence_layout, 12);
        sViewsWithIds.put(R.id.sentences_container, 13);
        sViewsWithIds.put(R.id.step, 14);
        sViewsWithIds.put(R.id.mastery_label, 15);
        sViewsWithIds.put(R.id.cover, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public GrammarExplanationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root in slot 0 plus the 17 ids in sViewsWithIds, which use
        // slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GrammarExplanationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's order, and each cast must match the
        // class declared in the layout, or construction fails with a ClassCastException; the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[16]
            , (com.dorsara.cn.util.ui.GrammarExpainationView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[15]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (com.dorsara.cn.widget.YSTextview) bindings[5]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[8]
            );
        // Clears the tag on tipLayout, then setRootTag records this binding on the root view;
        // invalidateAll schedules the first, empty binding pass.
        this.tipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write in step with hasPendingBindings and executeBindings, which may
        // run on another thread.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0, so no change
        // notification is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no data to bind, so clearing the flag is the whole rebind;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
