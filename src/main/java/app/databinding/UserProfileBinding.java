/*
 * Fills the profile screen from a StatsViewModel. Ten LiveData values drive texts, an avatar and
 * several visibilities. Each LiveData has a local field id from 0 to 9 and a dirty bit from 0x1 to
 * 0x200; bit 0x400 means the model was replaced and 0x800 means everything is invalid. setVm and
 * the change helpers only set bits and ask for a rebind. executeBindings then takes and clears the
 * bits, re-reads and re-registers the LiveData whose masks match, and writes the results into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.course.progress2.StatsViewModel;
import com.dorsara.cn.R;
import com.dorsara.cn.ui.badge.BadgeWall;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCImageView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.XpLevelProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public class UserProfileBinding extends MeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to a fixed slot from 17 to 43 of the
        // bindings array. Slots 0 to 16 belong to views that carry expressions and are found by
        // tag. Changing a number here must be matched by the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 17);
        sViewsWithIds.put(R.id.content_scroll_layout, 18);
        sViewsWithIds.put(R.id.content_layout, 19);
        sViewsWithIds.put(R.id.achor, 20);
        sViewsWithIds.put(R.id.third_party_label, 21);
        sViewsWithIds.put(R.id.third_party_icon, 22);
        sViewsWithIds.put(R.id.profile_layout, 23);
        sViewsWithIds.put(R.id.info_layout, 24);
        sViewsWithIds.put(R.id.signup, 25);
        sViewsWithIds.put(R.id.login, 26);
        sViewsWithIds.put(R.id.vertical_divider, 27);
        sViewsWithIds.put(R.id.card_layout, 28);
        sViewsWithIds.put(R.id.normal_layout, 29);
        sViewsWithIds.put(R.id.xp_title, 30);
        sViewsWithIds.put(R.id.xp_layout, 31);
        sViewsWithIds.put(R.id.xp_level_progress, 32);
        sViewsWithIds.put(R.id.static_title, 33);
        sViewsWithIds.put(R.id.static_detail_layout, 34);
        sViewsWithIds.put(R.id.static_layout1, 35);
        sViewsWithIds.put(R.id.divider1, 36);
        sViewsWithIds.put(R.id.static_layout2, 37);
        sViewsWithIds.put(R.id.divider2, 38);
        sViewsWithIds.put(R.id.badge_wall, 39);
        sViewsWithIds.put(R.id.button_layout, 40);
        sViewsWithIds.put(R.id.msg_btn, 41);
        sViewsWithIds.put(R.id.setting_btn, 42);
        sViewsWithIds.put(com.dorsara.cn.R.id.user_account, 43);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout2;
    @NonNull
    private final YSTextview premiumSubtitleView;
    @NonNull
    private final RCRelativeLayout premiumLayout;
    @NonNull
    private final YSTextview premiumTitleView;

    /**
     * Bits 0x1 to 0x200 stand for one LiveData each, in local field order; 0x400 is the view model
     * and 0x800 is full invalidation. The field starts at -1, so everything reads as dirty until
     * invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the size of the bindings array, one past 43, the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local fields and matches ids 0 to 9 in onFieldChange and
        // updateLiveDataRegistration. The casts are matched by position, so their order must
        // follow the parent constructor's parameters. Each slot's type must also match the view in
        // the layout, or this throws ClassCastException or wires a field to the wrong view.
        super(bindingComponent, root, 10
            , (View) bindings[20], (YSTextview) bindings[14]
            , (AvatarView) bindings[4], (BadgeWall) bindings[39]
            , (LinearLayout) bindings[40], (FrameLayout) bindings[28]
            , (ConstraintLayout) bindings[19], (NestedScrollView) bindings[18]
            , (YSTextview) bindings[15], (View) bindings[36]
            , (View) bindings[38], (YSTextview) bindings[10]
            , (LinearLayout) bindings[8], (FrameLayout) bindings[24]
            , (RCRelativeLayout) bindings[26], (YSTextview) bindings[16]
            , (RelativeLayout) bindings[17], (RelativeLayout) bindings[41]
            , (DorsaRaCardView) bindings[29], (RCImageView) bindings[3]
            , (FrameLayout) bindings[23], (RelativeLayout) bindings[42]
            , (RCRelativeLayout) bindings[25], (LinearLayout) bindings[34]
            , (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[37]
            , (YSTextview) bindings[33], (ImageView) bindings[22]
            , (CardView) bindings[21], (YSTextview) bindings[13]
            , (YSTextview) bindings[7], (LinearLayout) bindings[5]
            , (YSTextview) bindings[6], (View) bindings[27]
            , (GradientLayout) bindings[1], (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[31], (XpLevelProgressBar) bindings[32]
            , (YSTextview) bindings[30]
            , (com.dorsara.cn.widget.YSTextview) bindings[43]
            );
        // Each view that carries expressions has its tag cleared after mapping, which removes the
        // marker mapBindings read to find it. From here on the fields hold the views.
        this.contentNameTv.setTag(null);
        this.avatar.setTag(null);
        this.keyboardSubView.setTag(null);
        this.modeSubView.setTag(null);
        this.modeView.setTag(null);
        this.addLanguageTv.setTag(null);
        // The root and the three premium views are kept in private fields because the parent
        // exposes none for them. Slots 0, 9, 11 and 12 are among those found by tag.
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.premiumSubtitleView = (YSTextview) bindings[11];
        this.premiumSubtitleView.setTag(null);
        this.premiumLayout = (RCRelativeLayout) bindings[12];
        this.premiumLayout.setTag(null);
        this.premiumTitleView = (YSTextview) bindings[9];
        this.premiumTitleView.setTag(null);
        this.languageSummaryImg.setTag(null);
        this.rightTitleViewSub.setTag(null);
        this.rightView.setTag(null);
        this.xpLayout.setTag(null);
        this.xpView.setTag(null);
        this.gradientLayout.setTag(null);
        this.meImg.setTag(null);
        setRootTag(root);
        // 这里相当于 invalidate() , 即重新绑定一次
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x800 is set, but every mask in executeBindings contains 0x800, so one pass
            // rewrites every view. For example, 0x800 & 0xc01 is nonzero, so the nickname block
            // runs, and the same holds for the other nine blocks.
            mDirtyFlags = 0x800L;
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
        // 44 is the variable id for vm, and the same number goes to notifyPropertyChanged in
        // setVm. A value of another type under this id throws ClassCastException. Any other id
        // returns false, so the caller learns that nothing was set.
        if (44 == variableId) {
            setVm((StatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable StatsViewModel Vm) {
        // The field is written before the bit is set, so a rebind triggered by the bit reads the
        // new model. Bit 0x400 is in every mask, so a new model makes all ten LiveData be fetched
        // and registered again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; localFieldId says which one, in the order used
        // by updateLiveDataRegistration. Returning true marks the binding for a rebind, and
        // unknown ids return false. Each cast assumes the registration order stays in step with
        // these cases.
        switch (localFieldId) {
            case 0 :
                return nicknameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return accountChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return avatarChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return premiumDeadlineChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return boolBChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return boolCChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return totalLearnTimeChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return activeDaysChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return continueActiveDaysChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return longestActiveDaysChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean nicknameChanged(MutableLiveData<String> vmNickname, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0x1. That bit later makes the 0xc01 block
        // re-read the nickname, and only xpView's text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean activeDaysChanged(MutableLiveData<String> vmActiveDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean avatarChanged(MutableLiveData<String> vmAvatarPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 pairs with mask 0xd00, so a new continueActiveDays value lands only in
     * keyboardSubView.
     */
    private boolean continueActiveDaysChanged(MutableLiveData<String> vmContinueActiveDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, the guest bit. That bit selects the visibility updates of both modeView and
     * xpLayout in executeBindings.
     */
    private boolean boolBChanged(MutableLiveData<Boolean> vmGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean boolCChanged(MutableLiveData<Boolean> vmPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 feeds mask 0xe00 (0x800 | 0x400 | 0x200), which re-reads longestActiveDays and sets
     * contentNameTv's text.
     */
    private boolean longestActiveDaysChanged(MutableLiveData<String> vmLongestActiveDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean premiumDeadlineChanged(MutableLiveData<String> vmPremiumDeadlineStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean totalLearnTimeChanged(MutableLiveData<String> vmTotalLearnTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean accountChanged(MutableLiveData<String> vmUserAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and all other work happens outside it.
        // A change that arrives during the pass sets fresh bits in mDirtyFlags and gets a pass of
        // its own, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so the whole pass uses one model. If vm is null, every LiveData and
        // every value stays null.
        StatsViewModel vm = mVm;
        String vmNicknameGet = null;
        String vmUserAccountGet = null;
        String vmAvatarPathGet = null;
        String vmPremiumDeadlineStrGet = null;
        Boolean vmGuestGet = null;
        Boolean vmPremiumGet = null;
        String vmTotalLearnTimeGet = null;
        String vmActiveDaysGet = null;
        String vmContinueActiveDaysGet = null;
        String vmLongestActiveDaysGet = null;
        LiveData<String> vmNickname = null;
        LiveData<String> vmUserAccount = null;
        LiveData<String> vmAvatarPath = null;
        LiveData<String> vmPremiumDeadlineStr = null;
        LiveData<Boolean> vmGuest = null;
        LiveData<Boolean> vmPremium = null;
        LiveData<String> vmTotalLearnTime = null;
        LiveData<String> vmActiveDays = null;
        LiveData<String> vmContinueActiveDays = null;
        LiveData<String> vmLongestActiveDays = null;
        String premiumTitle = null;
        int actionsLayoutVisibility = 0;
        int tagsLayoutVisibility = 0;
        int premiumSubtitleVisibility = 0;
        int premiumVisibility = 0;
        int bannerImageVisibility = 0;

        // 0xfff covers all twelve bits from 0x1 to 0x800. Every write mask below lies inside it,
        // so if no bit is set, nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {

                if ((dirtyFlags & 0xc01L) != 0) {

                        if (vm != null) {
                            // read vm.userNickName
                            vmNickname = vm.getUserNickName();
                        }

                        // Registration runs even when vm is null. Passing null detaches the
                        // observer from the previous LiveData, so a replaced model stops
                        // triggering field 0.
                        updateLiveDataRegistration(0, vmNickname);

                        if (vmNickname != null) {
                            // read vm.userNickName.get()
                            vmNicknameGet = vmNickname.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (vm != null) {
                            // read vm.userAccount
                            vmUserAccount = vm.getUserAccount();
                        }

                        updateLiveDataRegistration(1, vmUserAccount);

                        if (vmUserAccount != null) {
                            // read vm.userAccount.get()
                            vmUserAccountGet = vmUserAccount.getValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (vm != null) {
                            // read vm.avatarPath
                            vmAvatarPath = vm.getAvatarPath();
                        }

                        updateLiveDataRegistration(2, vmAvatarPath);

                        if (vmAvatarPath != null) {
                            // read vm.avatarPath.get()
                            vmAvatarPathGet = vmAvatarPath.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (vm != null) {
                            // read vm.premiumDeadlineStr
                            vmPremiumDeadlineStr = vm.getPremiumDeadlineStr();
                        }

                        updateLiveDataRegistration(3, vmPremiumDeadlineStr);

                        if (vmPremiumDeadlineStr != null) {
                            // read vm.premiumDeadlineStr.get()
                            vmPremiumDeadlineStrGet = vmPremiumDeadlineStr.getValue();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (vm != null) {
                            // read vm.guest
                            vmGuest = vm.getGuest();
                        }

                        updateLiveDataRegistration(4, vmGuest);

                        if (vmGuest != null) {
                            // read vm.guest.get()
                            vmGuestGet = vmGuest.getValue();
                        }

                        // safeUnbox turns a null Boolean into false, so a missing guest value is
                        // treated as not a guest: xpLayout is shown and modeView is hidden.
                        boolean guest = ViewDataBinding.safeUnbox(vmGuestGet);

                    if((dirtyFlags & 0xc10L) != 0) {
                        if(guest) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // The two visibilities are opposites. Guest true gives GONE for tags and
                        // VISIBLE for actions; false gives the reverse.
                        tagsLayoutVisibility = guest ? View.GONE : View.VISIBLE;
                        actionsLayoutVisibility = guest ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (vm != null) {
                            // read vm.premium
                            vmPremium = vm.getPremium();
                        }

                        updateLiveDataRegistration(5, vmPremium);

                        if (vmPremium != null) {
                            // read vm.premium.get()
                            vmPremiumGet = vmPremium.getValue();
                        }

                        // As with guest, null unboxes to false, so the premium views default to
                        // hidden.
                        boolean premium = ViewDataBinding.safeUnbox(vmPremiumGet);

                    if((dirtyFlags & 0xc20L) != 0) {
                        if(premium) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }

                        premiumSubtitleVisibility = premium ? View.GONE : View.VISIBLE;
                        premiumVisibility = premium ? View.VISIBLE : View.GONE;
                        // When not premium this uses INVISIBLE instead of GONE, so the banner
                        // image keeps its space in the layout while hidden.
                        bannerImageVisibility = premium ? View.VISIBLE : View.INVISIBLE;
                        // The title comes from a fixed string resource, not from LiveData, so the
                        // text is the same whatever premium is. It is only written when the
                        // premium bit is dirty.
                        premiumTitle = premiumTitleView.getResources().getString(R.string.premium_title);
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (vm != null) {
                            // read vm.totalLearnTime
                            vmTotalLearnTime = vm.getTotalLearnTime();
                        }

                        updateLiveDataRegistration(6, vmTotalLearnTime);

                        if (vmTotalLearnTime != null) {
                            // read vm.totalLearnTime.get()
                            vmTotalLearnTimeGet = vmTotalLearnTime.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (vm != null) {
                            // read vm.activeDays
                            vmActiveDays = vm.getActiveDays();
                        }

                        updateLiveDataRegistration(7, vmActiveDays);

                        if (vmActiveDays != null) {
                            // read vm.activeDays.get()
                            vmActiveDaysGet = vmActiveDays.getValue();
                        }
                }
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (vm != null) {
                            // read vm.continueActiveDays
                            vmContinueActiveDays = vm.getContinueActiveDays();
                        }

                        updateLiveDataRegistration(8, vmContinueActiveDays);

                        if (vmContinueActiveDays != null) {
                            // read vm.continueActiveDays.get()
                            vmContinueActiveDaysGet = vmContinueActiveDays.getValue();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (vm != null) {
                            // read vm.longestActiveDays
                            vmLongestActiveDays = vm.getLongestActiveDays();
                        }

                        updateLiveDataRegistration(9, vmLongestActiveDays);

                        if (vmLongestActiveDays != null) {
                            // read vm.longestActiveDays.get()
                            vmLongestActiveDaysGet = vmLongestActiveDays.getValue();
                        }
                }
        }
        // The writes form a second stage keyed on the same masks, so a view is touched only when
        // its source was re-read. Values left null because vm or a LiveData was null are passed as
        // null.
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.contentNameTv, vmLongestActiveDaysGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The avatar goes through BindingAdapters.setAvatarUrlValue rather than a plain
            // setter, so how the path is handled is decided there.
            BindingAdapters.setAvatarUrlValue(this.avatar, vmAvatarPathGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.keyboardSubView, vmContinueActiveDaysGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.modeSubView, vmPremiumDeadlineStrGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // modeView follows actionsLayoutVisibility and xpLayout follows tagsLayoutVisibility,
            // so exactly one of the two is shown.
            this.modeView.setVisibility(actionsLayoutVisibility);
            this.xpLayout.setVisibility(tagsLayoutVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.addLanguageTv, vmActiveDaysGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.premiumSubtitleView.setVisibility(premiumSubtitleVisibility);
            this.premiumLayout.setVisibility(premiumVisibility);
            TextViewBindingAdapter.setText(this.premiumTitleView, premiumTitle);
            this.languageSummaryImg.setVisibility(bannerImageVisibility);
            // premiumVisibility drives three views. premiumLayout, gradientLayout and meImg are
            // shown together, and only when premium is true.
            this.gradientLayout.setVisibility(premiumVisibility);
            this.meImg.setVisibility(premiumVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.rightTitleViewSub, vmTotalLearnTimeGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.rightView, vmUserAccountGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.xpView, vmNicknameGet);
        }
    }
}
