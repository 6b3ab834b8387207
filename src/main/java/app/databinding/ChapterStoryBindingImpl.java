/*
 * Turns the inflated chapter story screen into typed view fields. The public constructor has
 * mapBindings walk the view tree into a 30-slot array keyed by sViewsWithIds, bindRoot patches the
 * root's own slot, and the private constructor casts each slot into the superclass fields. The
 * dirty flags are the only state: invalidateAll sets them and schedules a pass, executeBindings
 * clears them, and hasPendingBindings reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorsara.cn.ui.story.ChapterDrawerView;
import com.dorsara.cn.ui.story.ReadingHeaderBar;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonDownloadProgressView;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSProgressBar;

/**
 * Binds the views of R.layout.activity_chapter_story for ChapterStoryBinding. The views are found by id and the
 * layout declares no variables, so a pass only clears the dirty flags.
 */
public class ChapterStoryBindingImpl extends ChapterStoryBinding {

  /**
   * Null because no included layout in this screen gets its own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so ids map to slots 1 through 29.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flow_layout, 1);
    sViewsWithIds.put(R.id.barrier, 2);
    sViewsWithIds.put(R.id.gradient_layout, 3);
    sViewsWithIds.put(R.id.header_layout, 4);
    sViewsWithIds.put(R.id.cover_image, 5);
    sViewsWithIds.put(R.id.content_layout, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.subtitle_text, 8);
    sViewsWithIds.put(R.id.thumb_image, 9);
    sViewsWithIds.put(R.id.drawer_view, 10);
    sViewsWithIds.put(R.id.progress_bar, 11);
    sViewsWithIds.put(R.id.spacer, 12);
    sViewsWithIds.put(R.id.header_bar, 13);
    sViewsWithIds.put(R.id.gradient_top, 14);
    sViewsWithIds.put(R.id.gradient_bottom, 15);
    sViewsWithIds.put(R.id.page_text, 16);
    sViewsWithIds.put(R.id.footer_layout, 17);
    sViewsWithIds.put(R.id.icon_image, 18);
    sViewsWithIds.put(R.id.status_text, 19);
    sViewsWithIds.put(R.id.download_view, 20);
    sViewsWithIds.put(R.id.root_layout, 21);
    sViewsWithIds.put(R.id.loading_bar, 22);
    sViewsWithIds.put(R.id.chapter_list, 23);
    sViewsWithIds.put(R.id.container, 24);
    sViewsWithIds.put(R.id.scroll_view, 25);
    sViewsWithIds.put(R.id.divider_view, 26);
    sViewsWithIds.put(R.id.divider_bottom, 27);
    sViewsWithIds.put(R.id.flow_layout_alt, 28);
    sViewsWithIds.put(R.id.note_text, 29);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ChapterStoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length must exceed the largest slot, so 30 is 29 mapped views plus the root;
    // mapping a new id to slot 30 needs this size raised.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    // An unmapped root id gives -1, which the index > 0 test skips along with slot 0. If the root
    // carried root_layout, index 21 would be set to the root when mapBindings left it null.
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private ChapterStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass parameter order; a view of another type throws
    // ClassCastException, while a null slot passes through as null. The 0 means no observed
    // fields, so onFieldChange is never needed.
    super(bindingComponent, root, 0
        , (PowerFlowLayout) bindings[1]
        , (Barrier) bindings[2]
        , (GradientLayout) bindings[3]
        , (RCRelativeLayout) bindings[4]
        , (RCImageView) bindings[5]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RCImageView) bindings[9]
        , (ChapterDrawerView) bindings[10]
        , (YSProgressBar) bindings[11]
        , (Space) bindings[12]
        , (ReadingHeaderBar) bindings[13]
        , (GradientLayout) bindings[14]
        , (GradientLayout) bindings[15]
        , (TextView) bindings[16]
        , (RCRelativeLayout) bindings[17]
        , (RCImageView) bindings[18]
        , (TextView) bindings[19]
        , (LessonDownloadProgressView) bindings[20]
        , (RelativeLayout) bindings[21]
        , (ProgressBar) bindings[22]
        , (RecyclerView) bindings[23]
        , (ConstraintLayout) bindings[24]
        , (NestedScrollView) bindings[25]
        , (View) bindings[26]
        , (View) bindings[27]
        , (PowerFlowLayout) bindings[28]
        , (TextView) bindings[29]
        );
    this.mboundView0 = (View) bindings[0];
    // Drops the layout tag that mapBindings read, then setRootTag stores this binding on the root
    // so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so a new binding reports pending work until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps a set here from interleaving with the clear in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling never holds it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      // With nothing to copy into views, clearing the flags is the entire pass; hasPendingBindings
      // then stays false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
