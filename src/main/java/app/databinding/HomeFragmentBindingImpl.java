/*
 * Keeps typed references to the twenty-four id-bearing views of its layout and copies two LiveData
 * strings from a ReviewViewModel into two text views. A new vm arrives through setVariable or
 * setVm, and a LiveData change arrives through onFieldChange; both only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, re-registers the LiveData observers and writes the text. Every method
 * here touches mDirtyFlags inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.course.progress2.ReviewViewModel;
import com.dorsara.cn.ui.challenge.view.MissionEntryView;
import com.dorsara.cn.widget.DiscountBanner;
import com.dorsara.cn.widget.DorsaRaCardView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.home_fragment for HomeFragmentBinding. The views are found by id;
 * vm.streakDay is shown in footerText (next to the streak icon) and vm.coinAmount in subtitleText.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.frame_first, 2);
    sViewsWithIds.put(R.id.rc_first, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.image_first, 6);
    sViewsWithIds.put(R.id.discount_banner, 7);
    sViewsWithIds.put(R.id.label_text, 8);
    sViewsWithIds.put(R.id.linear_second, 9);
    sViewsWithIds.put(R.id.frame_second, 10);
    sViewsWithIds.put(R.id.rc_second, 11);
    sViewsWithIds.put(R.id.icon_image, 12);
    sViewsWithIds.put(R.id.divider_view, 13);
    sViewsWithIds.put(R.id.rc_image, 14);
    sViewsWithIds.put(R.id.mission_entry, 15);
    sViewsWithIds.put(R.id.card_view, 16);
    sViewsWithIds.put(R.id.image_second, 17);
    sViewsWithIds.put(R.id.recycler_view, 18);
    sViewsWithIds.put(R.id.linear_third, 19);
    sViewsWithIds.put(R.id.frame_third, 20);
    sViewsWithIds.put(R.id.rc_third, 21);
    sViewsWithIds.put(R.id.footer_text, 22);
    sViewsWithIds.put(R.id.gradient_first, 23);
    sViewsWithIds.put(R.id.gradient_second, 24);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: 0x1 vm.streakDay's value, 0x2 vm.coinAmount's value, 0x4 vm, 0x8 full rebind
  private long mDirtyFlags = -1L;

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: the root at 0 and the 24 ids of sViewsWithIds at 1 to 24.
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    // Example: if the root carried R.id.root_layout, index is 1 and the root also fills slot 1,
    // unless mapBindings already put a view there.
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observer slots 0 and 1, the ids that executeBindings passes to
    // updateLiveDataRegistration and that onFieldChange switches on.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , (RCRelativeLayout) bindings[3]
        , (YSTextview) bindings[4]
        , (YSTextview) bindings[5]
        , (ImageView) bindings[6]
        , (DiscountBanner) bindings[7]
        , (YSTextview) bindings[8]
        , (LinearLayout) bindings[9]
        , (FrameLayout) bindings[10]
        , (RCRelativeLayout) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (View) bindings[13]
        , (RCImageView) bindings[14]
        , (MissionEntryView) bindings[15]
        , (DorsaRaCardView) bindings[16]
        , (ImageView) bindings[17]
        , (RecyclerView) bindings[18]
        , (LinearLayout) bindings[19]
        , (FrameLayout) bindings[20]
        , (RCRelativeLayout) bindings[21]
        , (YSTextview) bindings[22]
        , (GradientLayout) bindings[23]
        , (GradientLayout) bindings[24]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit and lies in both masks 0xd and 0xe, so the next pass re-reads
      // and rewrites both texts.
      mDirtyFlags = 0x8L;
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
    // 44 is the same id setVm passes to notifyPropertyChanged; any other id returns false, telling
    // the caller this layout has no such variable.
    if (44 == variableId) {
      setVm((ReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ReviewViewModel Vm) {
    this.vm = Vm;
    synchronized(this) {
      // Bit 0x4 lies in both masks, so the next pass looks up both LiveData again on the new vm.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Example: the coin LiveData, registered as slot 1, emits, so bit 0x2 is set; on the next
        // pass 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only subtitleText is rewritten.
        return onChangeVmValue(0x1L, fieldId);
      case 1:
        return onChangeVmValue(0x2L, fieldId);
    }
    return false;
  }

  private boolean onChangeVmValue(long flag, int fieldId) {
    // fieldId 0 is the id a LiveData change reports; for any other id nothing is marked, and false
    // keeps the base class from requesting a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives while the views are being
      // written sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReviewViewModel vm = this.vm;
    androidx.lifecycle.MutableLiveData<String> vmStreakDay = null;
    String vmStreakDayValue = null;
    androidx.lifecycle.MutableLiveData<String> vmCoinAmount = null;
    String vmCoinAmountValue = null;

    // 0xd: the streak value changed, a new vm or a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
      // With no vm, vmStreakDay stays null, so the registration below drops any observer left on
      // an earlier vm's LiveData and footerText is given null.
      if (vm != null) {
        // read vm.streakDay
        vmStreakDay = vm.getStreakDay();
      }
      updateLiveDataRegistration(0, vmStreakDay);
      if (vmStreakDay != null) {
        vmStreakDayValue = vmStreakDay.getValue();
      }
    }
    // 0xe: the coin value changed, a new vm or a full rebind.
    if ((dirtyFlags & 0xeL) != 0) {
      if (vm != null) {
        // read vm.coinAmount
        vmCoinAmount = vm.getCoinAmount();
      }
      updateLiveDataRegistration(1, vmCoinAmount);
      if (vmCoinAmount != null) {
        vmCoinAmountValue = vmCoinAmount.getValue();
      }
    }
    // The writes use the same masks as the reads, so a view is written only in a pass that also
    // re-read its value.
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, vmStreakDayValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vmCoinAmountValue);
    }
  }
}
