/*
 * Binds a RelativeLayout-rooted reading screen with nineteen id'd views, from the scroll area and
 * lesson image to the header bar, step views and two progress widgets. mapBindings fills a 20-slot
 * array using the static id table. The private constructor casts every slot, the root included,
 * into superclass parameters, which is why no root field is declared here. After construction the
 * binding is marked dirty and a rebind is requested; there are no variables or observed fields, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public class LessonReadingBinding extends HskSummaryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Index of each view id in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 19 and slot 0 is left for the root; adding a view means a new index
    // here, a larger count for mapBindings and a matching argument below.
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.scroll_layout, 2);
    sViewsWithIds.put(R.id.lesson_img, 3);
    sViewsWithIds.put(R.id.img_bottom_gradient, 4);
    sViewsWithIds.put(R.id.premium_layout, 5);
    sViewsWithIds.put(R.id.premium_txt, 6);
    sViewsWithIds.put(R.id.lesson_title, 7);
    sViewsWithIds.put(R.id.auther_layout, 8);
    sViewsWithIds.put(R.id.tag_layout, 9);
    sViewsWithIds.put(R.id.bar1, 10);
    sViewsWithIds.put(R.id.info_view, 11);
    sViewsWithIds.put(R.id.bar2, 12);
    sViewsWithIds.put(R.id.step1, 13);
    sViewsWithIds.put(R.id.step2, 14);
    sViewsWithIds.put(R.id.header_top_gradient, 15);
    sViewsWithIds.put(R.id.step, 16);
    sViewsWithIds.put(R.id.header_bar, 17);
    sViewsWithIds.put(R.id.loading_resource, 18);
    sViewsWithIds.put(R.id.hcprogress, 19);
  }

  public LessonReadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LessonReadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in superclass parameter order: slot 8 first, slot 0 (the root
    // RelativeLayout) twelfth and slot 9 last. Slots 8 and 9 are both PowerFlowLayout casts, 13
    // and 14 both ReadingStepView and 15 and 4 both GradientLayout, so swapping either slot in one
    // of these pairs still compiles but binds the wrong view.
    super(bindingComponent, root, 0
        , (com.dorsara.cn.widget.PowerFlowLayout) bindings[8]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (com.dorsara.cn.widget.YSProgressBar) bindings[19]
        , (com.dorsara.cn.ui.story.ReadingHeaderBar) bindings[17]
        , (com.dorsara.cn.widget.GradientLayout) bindings[15]
        , (com.dorsara.cn.widget.GradientLayout) bindings[4]
        , (com.dorsara.cn.ui.story.ReadingInfoView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (com.dorsara.cn.widget.LessonDownloadProgressView) bindings[18]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.view.View) bindings[16]
        , (com.dorsara.cn.ui.story.ReadingStepView) bindings[13]
        , (com.dorsara.cn.ui.story.ReadingStepView) bindings[14]
        , (com.dorsara.cn.widget.PowerFlowLayout) bindings[9]
        );
    // Clears the root's tag through the inherited relativeLayout field before setRootTag stores
    // this binding on the root.
    this.relativeLayout.setTag(null);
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
