/*
 * Binds a word card laid out in a ConstraintLayout with three text views: title, subtitle and
 * content. The card takes a WordViewModel, which supplies size, padding, margins and a list of
 * per-component LiveData, and a DisplayManager, which supplies a display-mode LiveData. Setters,
 * invalidateAll and LiveData callbacks only OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits and re-applies only the
 * adapters whose inputs changed. The bits are 0x1 display LiveData, 0x2 component 1, 0x4 component
 * 0, 0x8 component 2, 0x10 model, 0x20 display manager and 0x40 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.course.model.DisplayManager;
import app.japanese.words.WordDisplay;
import app.japanese.words.WordViewModel;

import com.dorsara.cn.widget.YSTextview;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class ConstraintCardBinding extends WordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so hasPendingBindings is true from construction; invalidateAll in
     * the constructor then narrows it to 0x40. Every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;

    /*******************************************************************************
     * Life Cycle
     ******************************************************************************/
    public ConstraintCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
    }

    private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the four LiveData slots, 0 to 3, that executeBindings registers
        // and onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (YSTextview) bindings[1]
                , (YSTextview) bindings[3]
                , (YSTextview) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and the three text views before setRootTag links the root
        // view to this binding.
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Sets 0x40, which is part of every mask in executeBindings, so the first pass runs every
        // branch.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 27 and 9 are the same ones passed to notifyPropertyChanged by the matching
        // setters. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (27 == variableId) {
            setModel((WordViewModel) variable);
        } else if (9 == variableId) {
            setDisplay((DisplayManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable WordViewModel Model) {
        this.mModel = Model;
        // Only marks the model bit; nothing is read from the model until executeBindings runs
        // after requestRebind.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setDisplay(@Nullable DisplayManager Display) {
        this.mDisplay = Display;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already passes every mask that the other
            // bits could.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones executeBindings passes to updateLiveDataRegistration: 0
        // display value, 1 component 1, 2 component 0, 3 component 2. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeDisplay((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeEachVm1((MutableLiveData<WordDisplay>) object, fieldId);
            case 2:
                return onChangeEachVm0((MutableLiveData<WordDisplay>) object, fieldId);
            case 3:
                return onChangeEachVm2((MutableLiveData<WordDisplay>) object, fieldId);
        }
        return false;
    }

    /*******************************************************************************
     * LiveData
     ******************************************************************************/

    private boolean onChangeDisplay(MutableLiveData<Integer> model, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true is what lets the
        // change lead to a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEachVm1(MutableLiveData<WordDisplay> eachVm1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEachVm0(MutableLiveData<WordDisplay> eachVm0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEachVm2(MutableLiveData<WordDisplay> eachVm2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /*******************************************************************************
     * Execute Bindings
     ******************************************************************************/

    @SuppressWarnings("unchecked")
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that lands mid-pass sets
        // fresh bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordViewModel model = this.mModel;
        DisplayManager display = this.mDisplay;
        int minWidth = 0;
        int minHeight = 0;
        Map<Integer, List<Integer>> margins = null;
        List<Integer> paddings = null;
        List<Integer> margin1, margin0, margin2;
        margin1 = margin0 = margin2 = null;
        int variableDisplay = 0;
        WordDisplay eachVm1 = null;
        WordDisplay eachVm0 = null;
        WordDisplay eachVm2 = null;
        MutableLiveData<WordDisplay> eachVm1LiveData = null;
        MutableLiveData<WordDisplay> eachVm0LiveData = null;
        MutableLiveData<WordDisplay> eachVm2LiveData = null;
        MutableLiveData<Integer> displayLiveData = null;
        List<MutableLiveData<WordDisplay>> eachComponentVm = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Size, padding and margins come only from the model, so they are re-read just for
            // 0x50: a new model or a full invalidate.
            if ((dirtyFlags & 0x50L) != 0) {

                // With a null model, minWidth and minHeight stay 0 and paddings and margins stay
                // null, and the adapters below still receive those values.
                if (model != null) {
                    // read model.paddings
                    paddings = model.getPaddings();
                    // read model.minHeight
                    minHeight = model.getMinHeight();
                    // read model.margins
                    margins = model.getMargins();
                    // read model.minWidth
                    minWidth = model.getMinWidth();
                }


                // Margin keys 0, 2 and 1 go to the title, subtitle and content views respectively.
                if (margins != null) {
                    // read model.margins.get(int 1)
                    margin1 = margins.get(1);

                    // read model.margins.get(int 2)
                    margin2 = margins.get(2);

                    // read model.margins.get(int 0)
                    margin0 = margins.get(0);

                }
            }
            // The component list is read on any dirty bit, not only 0x50, because a single
            // component's LiveData change still needs the list to reach that LiveData.
            if (model != null) {
                // read model.eachComponentVM
                eachComponentVm = model.getEachComponentVM();
            }


            // read display.getDisplay()
            if (display != null) {
                displayLiveData = display.getDisplay();
            }
            // Registration is redone on every pass, so replacing or clearing the DisplayManager
            // moves slot 0 to the new LiveData or to null.
            updateLiveDataRegistration(0, displayLiveData);

            // 0x73 is full, display manager, model, component 1 and display value. For example, a
            // display-value change (0x1) passes 0x73, 0x75 and 0x79, so all three components are
            // re-read.
            if ((dirtyFlags & 0x73L) != 0) {

                if (eachComponentVm != null) {
                    // read model.eachComponentVM.get(int 1)
                    eachVm1LiveData = ViewDataBinding.getFromList(eachComponentVm, 1);
                }
                // A missing list or an index beyond its size leaves this null, so the slot is
                // unregistered and eachVm1 stays null.
                updateLiveDataRegistration(1, eachVm1LiveData);
                if (eachVm1LiveData != null) {
                    // read model.eachComponentVM.get(int 1).getValue()
                    eachVm1 = eachVm1LiveData.getValue();
                }


            }
            if ((dirtyFlags & 0x75L) != 0) {

                if (eachComponentVm != null) {
                    // read model.eachComponentVM.get(int 0)
                    eachVm0LiveData = ViewDataBinding.getFromList(eachComponentVm, 0);
                }
                updateLiveDataRegistration(2, eachVm0LiveData);
                if (eachVm0LiveData != null) {
                    // read model.eachComponentVM.get(int 0).getValue()
                    eachVm0 = eachVm0LiveData.getValue();
                }

            }
            if ((dirtyFlags & 0x79L) != 0) {

                if (eachComponentVm != null) {
                    // read model.eachComponentVM.get(int 2)
                    eachVm2LiveData = ViewDataBinding.getFromList(eachComponentVm, 2);
                }
                updateLiveDataRegistration(3, eachVm2LiveData);
                if (eachVm2LiveData != null) {
                    // read model.eachComponentVM.get(int 2).getValue()
                    eachVm2 = eachVm2LiveData.getValue();
                }


            }
            // read display.getDisplay()
            if (displayLiveData != null) {
                // read display.getDisplay().getValue()
                Integer displayValue = displayLiveData.getValue();
                // A null Integer unboxes to 0, the same value used when there is no display
                // LiveData at all.
                variableDisplay = ViewDataBinding.safeUnbox(displayValue);
            }
        }

        // The root gets size and padding; each text view gets the margin list that matches its
        // component index.
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setConstraintMinWidth(this.rootLayout, minWidth);
            BindingAdapters.setConstraintMinHeight(this.rootLayout, minHeight);
            BindingAdapters.setPaddings(this.rootLayout, paddings);
            BindingAdapters.setMargins(this.titleView, margin0);
            BindingAdapters.setMargins(this.subtitleView, margin2);
            BindingAdapters.setMargins(this.contentView, margin1);
        }
        // Text is reset only when the model or component 0 changes (0x54). A display-only change
        // (0x21) skips it but still reaches setWordDisplay through 0x75.
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdapters.setComponentText(this.titleView, eachVm0);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            BindingAdapters.setWordDisplay(this.titleView, eachVm0, variableDisplay);
        }
        // 0x58 is full, model or component 2; a change only to the display value skips the text
        // reset here too.
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.setComponentText(this.subtitleView, eachVm2);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            BindingAdapters.setWordDisplay(this.subtitleView, eachVm2, variableDisplay);
        }
        // 0x52 is full, model or component 1, the content view's counterpart to the title's 0x54.
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.setComponentText(this.contentView, eachVm1);
        }
        if ((dirtyFlags & 0x73L) != 0) {
            BindingAdapters.setWordDisplay(this.contentView, eachVm1, variableDisplay);
        }
    }

}
