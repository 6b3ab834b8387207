package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import ai.lesson.viewmodel.TextItemState;
import com.dorsara.cn.ui.lesson.aiLesson.layout.RobotTitleView;
import com.dorsara.cn.widget.LeftDialogView;
import com.dorsara.cn.widget.RightDialogView;

/**
 * Binds the views of R.layout.layout_ai_message_5 for LayoutAiMessage5Binding. The views are found by id;
 * m5vm.from picks the view shown: the robot title for -1, the right dialog for 0, the left dialog for 1 and up.
 */
public class RobotDialogBinding extends LayoutAiMessage5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_dialog_view, 1);
    sViewsWithIds.put(R.id.right_dialog_view, 2);
    sViewsWithIds.put(R.id.robot_title_view, 3);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public RobotDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private RobotDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LeftDialogView) bindings[1]
        , (RightDialogView) bindings[2]
        , (RobotTitleView) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (22 == variableId) {
      setM5vm((TextItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM5vm(@Nullable TextItemState M5vm) {
    this.messageVm = M5vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int m5vmFrom = 0;
    TextItemState m5vm = this.messageVm;

    if ((dirtyFlags & 0x3L) != 0) {
      if (m5vm != null) {
        // read m5vm.from
        m5vmFrom = m5vm.getFrom();
      }
      BindingAdapters.setVisibleBoolean(this.robotTitleView, m5vmFrom == -1);
      BindingAdapters.setVisibleBoolean(this.rightDialogView, m5vmFrom == 0);
      BindingAdapters.setVisibleBoolean(this.leftDialogView, m5vmFrom >= 1);
    }
  }
}
