/*
 * Holds typed references to a frame layout of staged scene images, highlight views, a paper plane,
 * a bottom sheet with a header step and back button, and a download progress mask. It binds no
 * data to them. The id table gives each view a slot from 1 to 27. The constructor casts each slot
 * into the superclass in that class's parameter order and schedules one rebind, and each rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsara.cn.R;

public class StageSceneBinding extends ActivityJaIntroLessonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not the names: scene_6 has slot 7 and scene_5 has slot 8, and
        // stage_3_layout is 13 while stage_2_layout is 19.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.stage_1_layout, 2);
        sViewsWithIds.put(R.id.scene_1, 3);
        sViewsWithIds.put(R.id.scene_2, 4);
        sViewsWithIds.put(R.id.scene_3, 5);
        sViewsWithIds.put(R.id.scene_4, 6);
        sViewsWithIds.put(R.id.scene_6, 7);
        sViewsWithIds.put(R.id.scene_5, 8);
        sViewsWithIds.put(R.id.sun_shine, 9);
        sViewsWithIds.put(R.id.highlight_vg, 10);
        sViewsWithIds.put(R.id.highlight_view, 11);
        sViewsWithIds.put(R.id.scene2_5, 12);
        sViewsWithIds.put(R.id.stage_3_layout, 13);
        sViewsWithIds.put(R.id.scene3_1, 14);
        sViewsWithIds.put(R.id.scene3_4, 15);
        sViewsWithIds.put(R.id.scene3_5, 16);
        sViewsWithIds.put(R.id.scene3_2, 17);
        sViewsWithIds.put(R.id.scene3_3, 18);
        sViewsWithIds.put(R.id.stage_2_layout, 19);
        sViewsWithIds.put(R.id.scene2_2, 20);
        sViewsWithIds.put(R.id.scene2_3, 21);
        sViewsWithIds.put(R.id.scene2_4, 22);
        sViewsWithIds.put(R.id.paper_plane, 23);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 24);
        sViewsWithIds.put(R.id.headerstep, 25);
        sViewsWithIds.put(R.id.back, 26);
        sViewsWithIds.put(R.id.progess_mask, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StageSceneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must exceed the largest slot in the table, 27, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private StageSceneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the superclass's parameter order, so neighbouring arguments come from
        // scattered slots. After the back button (26) comes the bottom sheet (24), and the scene
        // images end with slots 6, 8 and 7, placing scene_5 before scene_6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dorsara.cn.widget.language.ja.introduction.IntroHighlightView) bindings[11]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[23]
            , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[27]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[3]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[4]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[20]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[21]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[22]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[12]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[5]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[14]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[17]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[18]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[15]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[16]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[6]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[8]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dorsara.cn.widget.AutoReleaseImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once its views are mapped, and setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate-all bit keeps hasPendingBindings true until the next pass
                // clears it.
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
        // Accepts any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
        flag mapping end*/
}
