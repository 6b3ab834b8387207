/*
 * Pushes a WordViewModel and a DisplayManager into a layout of three text views, and watches four
 * LiveData values so each view can update on its own. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then
 * tests them against masks to decide which values to read and which adapters to call. Sizes,
 * paddings and margins come from the model itself, text comes from each component's LiveData, and
 * style comes from the display value combined with each component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorsara.cn.R;
import app.course.model.DisplayManager;
import app.japanese.words.WordDisplay;
import app.japanese.words.WordViewModel;
import com.dorsara.cn.widget.YSTextview;

import java.util.List;
import java.util.Map;

/**
 * Binds the views of R.layout.layout_auto_size_word for AutoSizeWordBinding. The views are found by id;
 * the model's three components go to title_view, subtitle_view and value_view, from top to bottom,
 * styled for the display setting.
 */
public class LayoutAutoSizeWordBinding extends AutoSizeWordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.subtitle_view, 2);
    sViewsWithIds.put(R.id.value_view, 3);
  }

  // views
  @NonNull
  private final View mboundView0;

  /**
   * Dirty bits: 0x1 display LiveData, 0x2 component 1, 0x4 component 0, 0x8 component 2, 0x10
   * model, 0x20 display, 0x40 full invalidate.
   */
  private long mDirtyFlags = -1L;

  public LayoutAutoSizeWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 4 covers index 0 for the root plus indices 1 to 3 from sViewsWithIds, and
    // those indices must match the casts in the private constructor.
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

  private LayoutAutoSizeWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 LiveData slots: the display LiveData and the model's three components.
    super(bindingComponent, root, 4
        , (YSTextview) bindings[1]
        , (YSTextview) bindings[2]
        , (YSTextview) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones initial flags with only the 0x40 bit. Every mask in
    // executeBindings includes that bit, so the first pass reads and binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
    // Ids 27 and 9 select the model and the display; any other id leaves both untouched and
    // returns false.
    if (27 == variableId) {
      setModel((WordViewModel) variable);
    }
    else if (9 == variableId) {
      setDisplay((DisplayManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable WordViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x10 is in masks 0x50, 0x75, 0x73 and 0x79, so it reruns the size, padding and margin
      // bindings and refetches all three component LiveData from the new model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setDisplay(@Nullable DisplayManager Display) {
    this.mDisplay = Display;
    synchronized(this) {
      // Bit 0x20 reaches only the three setAutoSizeWordDisplay calls; text, margins and sizes are
      // left as they are.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the updateLiveDataRegistration calls in executeBindings, so slot 2 with
    // bit 0x4 is component 0 and slot 1 with bit 0x2 is component 1. Unknown slots report no
    // change.
    switch (localFieldId) {
      case 0:
        return onChangeLiveData(fieldId, 0x1L);
      case 1:
        return onChangeLiveData(fieldId, 0x2L);
      case 2:
        return onChangeLiveData(fieldId, 0x4L);
      case 3:
        return onChangeLiveData(fieldId, 0x8L);
    }
    return false;
  }

  private boolean onChangeLiveData(int fieldId, long flag) {
    // Only fieldId 0 marks the slot dirty and returns true; any other field id is ignored and
    // reports no change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a setter or LiveData change that
      // arrives during this pass sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WordViewModel model = this.mModel;
    DisplayManager display = this.mDisplay;
    int minWidth = 0;
    int minHeight = 0;
    Map<Integer, List<Integer>> margins = null;
    List<Integer> paddings = null;
    List<Integer> margin0 = null, margin1 = null, margin2 = null;
    int variableDisplay = 0;
    WordDisplay eachVm0 = null, eachVm1 = null, eachVm2 = null;
    MutableLiveData<WordDisplay> eachVm0LiveData = null, eachVm1LiveData = null, eachVm2LiveData = null;
    MutableLiveData<Integer> displayLiveData = null;
    List<MutableLiveData<WordDisplay>> eachComponentVm = null;

    if ((dirtyFlags & 0x7fL) != 0) {
      // Model metrics are read only when the model bit or a full invalidate is pending. Otherwise
      // they stay 0 and null, which is harmless because the 0x50 block below is skipped as well.
      if ((dirtyFlags & 0x50L) != 0) {
        if (model != null) {
          paddings = model.getPaddings();
          minHeight = model.getMinHeight();
          margins = model.getMargins();
          minWidth = model.getMinWidth();
        }
        // Margin keys 0, 1 and 2 go to the views from top to bottom.
        if (margins != null) {
          margin0 = margins.get(0);
          margin1 = margins.get(1);
          margin2 = margins.get(2);
        }
      }
      if (model != null) {
        // The component list and the display LiveData are fetched on every dirty pass, so slot 0
        // is re-registered each time. With a null display, the slot is registered with null.
        eachComponentVm = model.getEachComponentVM();
      }
      if (display != null) {
        displayLiveData = display.getDisplay();
      }
      updateLiveDataRegistration(0, displayLiveData);

      if ((dirtyFlags & 0x75L) != 0) {
        if (eachComponentVm != null) {
          // getFromList gives null when the list has no entry at this index, which unregisters
          // slot 2 and leaves eachVm0 null.
          eachVm0LiveData = ViewDataBinding.getFromList(eachComponentVm, 0);
        }
        updateLiveDataRegistration(2, eachVm0LiveData);
        if (eachVm0LiveData != null) {
          eachVm0 = eachVm0LiveData.getValue();
        }
      }
      // Trace: if only component 1's LiveData emits, the flags are 0x2. Masks 0x75 and 0x79 fail,
      // this block reads the new value, and only subtitleView gets new text and style.
      if ((dirtyFlags & 0x73L) != 0) {
        if (eachComponentVm != null) {
          eachVm1LiveData = ViewDataBinding.getFromList(eachComponentVm, 1);
        }
        updateLiveDataRegistration(1, eachVm1LiveData);
        if (eachVm1LiveData != null) {
          eachVm1 = eachVm1LiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x79L) != 0) {
        if (eachComponentVm != null) {
          eachVm2LiveData = ViewDataBinding.getFromList(eachComponentVm, 2);
        }
        updateLiveDataRegistration(3, eachVm2LiveData);
        if (eachVm2LiveData != null) {
          eachVm2 = eachVm2LiveData.getValue();
        }
      }
      if (displayLiveData != null) {
        // safeUnbox turns a null display value into 0, so the style adapters receive 0 when no
        // display value is set.
        variableDisplay = ViewDataBinding.safeUnbox(displayLiveData.getValue());
      }
    }

    if ((dirtyFlags & 0x50L) != 0) {
      BindingAdapters.setMinWidth(this.mboundView0, minWidth);
      BindingAdapters.setMinHeight(this.mboundView0, minHeight);
      BindingAdapters.setPaddings(this.mboundView0, paddings);
      BindingAdapters.setMargins(this.titleView, margin0);
      BindingAdapters.setMargins(this.subtitleView, margin1);
      BindingAdapters.setMargins(this.valueView, margin2);
    }
    // The text masks leave out 0x20 and 0x1, so a display change restyles the three views without
    // setting their text again.
    if ((dirtyFlags & 0x54L) != 0) {
      BindingAdapters.setComponentText(this.titleView, eachVm0);
    }
    if ((dirtyFlags & 0x75L) != 0) {
      BindingAdapters.setAutoSizeWordDisplay(this.titleView, eachVm0, variableDisplay);
    }
    if ((dirtyFlags & 0x52L) != 0) {
      BindingAdapters.setComponentText(this.subtitleView, eachVm1);
    }
    if ((dirtyFlags & 0x73L) != 0) {
      BindingAdapters.setAutoSizeWordDisplay(this.subtitleView, eachVm1, variableDisplay);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      BindingAdapters.setComponentText(this.valueView, eachVm2);
    }
    if ((dirtyFlags & 0x79L) != 0) {
      BindingAdapters.setAutoSizeWordDisplay(this.valueView, eachVm2, variableDisplay);
    }
  }
}
