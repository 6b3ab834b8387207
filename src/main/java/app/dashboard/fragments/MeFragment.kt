/*
 * Runs the "me" dashboard tab. It inflates a data-bound layout below the status bar and wires four
 * panels to the message list, settings, profile and pay entry. A StatsViewModel, also exposed to
 * the layout as vm, feeds XP, account visibility and avatar stroke through LiveData observers.
 * onResume asks it to reload everything and scrolls to the badge panel when that panel has
 * something to show.
 */
package app.dashboard.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ai.review.mission.UserDataRepository
import app.course.progress2.StatsViewModel
import app.databinding.MeFragmentBinding
import app.ui.util.getStatusBarHeight
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.PremiumProducts
import app.util.ActivityNavigator
import app.util.BadgeManager
import com.dorsara.cn.R
import com.dorsara.cn.ui.message.MessageListActivity
import com.dorsara.cn.ui.settings.ProfileActivity
import com.dorsara.cn.ui.settings.SettingsActivity

class MeFragment : Fragment() {

    /**
     * Assigned in onCreateView; every handler and onResume read it, so none may run before the
     * view exists.
     */
    private lateinit var binding : MeFragmentBinding

    private val viewModel by viewModels<StatsViewModel>()

    private fun onUnreadClick(view: View) {
        // Clearing and then refreshing keeps the badge view in step with BadgeManager before
        // leaving the tab; each click handler repeats this pair.
        BadgeManager.clearRecentUpdateBadges()
        binding.badges.refreshBadges()
        // A missing stored count counts as 0, and only "above zero" is passed on, so 3 becomes
        // true and 0 becomes false.
        val unreadCount =
            UserDataRepository().getStuff("unread_msg_count")?.intValue() ?: 0
        ActivityNavigator.startActivityWithParams(
            MessageListActivity::class.java,
            mapOf(MessageListActivity.KEY_HAS_UNREAD to (unreadCount > 0))
        )
    }

    private fun onSettingsClick(view: View) {
        BadgeManager.clearRecentUpdateBadges()
        binding.badges.refreshBadges()
        ActivityNavigator.startActivityWithParams(SettingsActivity::class.java)
    }

    private fun onProfileClick(view: View) {
        BadgeManager.clearRecentUpdateBadges()
        binding.badges.refreshBadges()
        // While guest is still null the click does nothing; true shows the premium prompt and
        // false opens the profile.
        viewModel.guest.value?.let {
            if (it) {
                showPremiumPrompt()
            } else {
                ActivityNavigator.startActivityWithParams(ProfileActivity::class.java)
            }
        }
    }

    private fun showPremiumPrompt() {
    }

    private fun onHelpClick(view: View) {
        BadgeManager.clearRecentUpdateBadges()
        binding.badges.refreshBadges()
        PremiumProducts.openPayEntry()
    }

    private fun bindCurrentXp(viewBinding: MeFragmentBinding, currentXp: Int) {
        viewBinding.xpBar.setExp(currentXp)
    }

    private fun bindUserAccount(viewBinding: MeFragmentBinding, account: String?) {
        val userAccount = viewBinding.userAccount
        // Both null and empty hide the account row; this only toggles visibility.
        if (account.isNullOrEmpty()) {
            userAccount.setGone()
        } else {
            userAccount.show()
        }
    }

    /**
     * Fed from viewModel.premium: true gives a width-4 stroke in the parsed color, false a width-2
     * white stroke.
     */
    private fun applyAvatarStroke(guest: Boolean) {
        if (guest) {
            binding.avatar.setAvatarStrokeColor(Color.parseColor("#FFE366"))
            binding.avatar.setStrokeWidth(4)
        } else {
            binding.avatar.setAvatarStrokeColor(Color.WHITE)
            binding.avatar.setStrokeWidth(2)
        }
    }

    private fun scrollToSection() {
        val y = binding.badges.y
        // Targets 300 pixels above the badge panel's top, so y = 900 scrolls to 600; the third
        // argument is the scroll duration.
        binding.scrollView.smoothScrollTo(0, y.toInt() - 300, 300)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.me_fragment, container, false)
        binding.vm = viewModel
        // The cast needs the root's parent to be a FrameLayout, or it throws ClassCastException;
        // the margin falls back to 0 with no context.
        val rootParams = binding.rootLayout.layoutParams as FrameLayout.LayoutParams
        val statusHeight = context?.getStatusBarHeight() ?: 0
        rootParams.topMargin = statusHeight

        val statsParams = binding.statsLayout.layoutParams as RelativeLayout.LayoutParams
        statsParams.topMargin = context?.getStatusBarHeight() ?: 0
        binding.panelRight.setOnClickListener(::onUnreadClick)
        binding.panelBottom.setOnClickListener(::onSettingsClick)
        binding.overlayFrame.setOnClickListener(::onProfileClick)
        binding.cardView.setOnClickListener(::onHelpClick)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than the fragment.
        viewModel.currentXp.observe(viewLifecycleOwner) {
            bindCurrentXp(binding, it)
        }

        viewModel.userAccount.observe(viewLifecycleOwner) {
            bindUserAccount(binding, it)
        }

        viewModel.premium.observe(viewLifecycleOwner) {
            applyAvatarStroke(it)
        }
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.thirdPartyLabel.setGone()
        viewModel.loadUserInfo()
        viewModel.loadTotalXp()
        // Premium strings, stats and unread count need a Context and are skipped while detached;
        // user info and XP load regardless.
        context?.let {
            viewModel.updatePremium(
                it.getString(R.string.prem_slogan_zh),
                it.getString(R.string.exp_date_zh)
            )
            viewModel.loadStats(it)
            viewModel.updateUnreadMsg()
        }
        // Bring the badge panel into view when it has a badge to show
        if (binding.badges.refreshBadges()) {
            // Posting runs the scroll from the view's message queue after onResume returns, not
            // during it.
            binding.scrollView.post {
                scrollToSection()
            }
        }
    }
}
