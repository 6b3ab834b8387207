/*
 * Ties the views of one layout to the 21 typed fields of BelvoLiaWordDetailBinding. mapBindings
 * walks the inflated tree and fills a 21-slot array using the id table. The private constructor
 * then casts each slot and passes it to the superclass in that class's parameter order. No
 * variables are bound, so the binding pass only clears the flag set by invalidateAll, and
 * hasPendingBindings stays true from construction until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class WordDetailBindingImpl extends BelvoLiaWordDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 20; slot 0 holds a RelativeLayout. Slot 4 is keyed by the text id
        // from cn.smssdk.R rather than the app's R. Lookup is by integer id, so whichever view in
        // the layout carries that id fills slot 4 and must be a MotherLocaleTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.content_scroll_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(cn.smssdk.R.id.text, 4);
        sViewsWithIds.put(R.id.icon_layout, 5);
        sViewsWithIds.put(R.id.collect, 6);
        sViewsWithIds.put(R.id.write, 7);
        sViewsWithIds.put(R.id.word_audio, 8);
        sViewsWithIds.put(R.id.hiragana, 9);
        sViewsWithIds.put(R.id.sub_prons, 10);
        sViewsWithIds.put(R.id.word_pos, 11);
        sViewsWithIds.put(R.id.word_trans, 12);
        sViewsWithIds.put(R.id.components_layout, 13);
        sViewsWithIds.put(R.id.compoents_view, 14);
        sViewsWithIds.put(R.id.strokes_layout, 15);
        sViewsWithIds.put(R.id.stroke_layout, 16);
        sViewsWithIds.put(R.id.step, 17);
        sViewsWithIds.put(R.id.cover, 18);
        sViewsWithIds.put(R.id.mastery_label, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
    }

    public WordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the highest mapped index is 20, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, not slot order: the first is slot 6 (collect) and the
        // last is slot 7 (write), both ImageButtons. Several slots share a type, such as these two
        // or the LinearLayouts from slots 13, 3, 5 and 15, so a swap would pass the casts and
        // silently put the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (com.dorsara.cn.ui.belvolia.view.MutipleWordComponentExpandView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorsara.cn.widget.GradientLayout) bindings[18]
            , (com.dorsara.cn.widget.HeaderBar) bindings[1]
            , (com.dorsara.cn.widget.YSTextview) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.dorsara.cn.widget.MasteryLabel) bindings[19]
            , (com.dorsara.cn.widget.YSProgressBar) bindings[20]
            , (android.view.View) bindings[17]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dorsara.cn.widget.YSTextview) bindings[10]
            , (com.dorsara.cn.widget.MotherLocaleTextView) bindings[4]
            , (com.dorsara.cn.widget.AudioButton) bindings[8]
            , (com.dorsara.cn.widget.PowerFlowLayout) bindings[11]
            , (com.dorsara.cn.widget.YSTextview) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            );
        // mapBindings has already consumed the layout tags, so bottomBar's plain tag is reset.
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
