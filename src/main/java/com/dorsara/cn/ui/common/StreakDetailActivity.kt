/*
 * Shows the user's daily streak screen: whether today's goal is met, how many shields are on,
 * progress toward the next streak reward, and a share flow. onCreate reads today's goal from
 * UserDataRepository using a date key from the synced clock, picks a reward from RewardTable by
 * streak day, and fills every view once. The share button first makes sure ShareContentCache has
 * content for the current course, loading it over the network if needed, then buildShareCard adds
 * two hidden DailyShareCard views. After layout, ShareDialogAction opens a ShareDialog, and its
 * action asks for write permission before SaveImageCallback saves the first card to the gallery.
 * The activity owns both dialogs so onDestroy can dismiss them.
 */
package com.dorsara.cn.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import ai.review.mission.UserDataRepository
import app.databinding.StreakDetailActivityBinding
import app.data.repository.ColorStyle
import app.ui.util.doOnGlobalLayout
import app.ui.util.getColorCompat
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.toStyledText
import app.ui.util.withAlpha
import app.util.ActivityStack
import app.util.CourseManager
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.RewardTable
import app.util.ShareContentCache
import app.util.StreakGuardManager
import app.errorreport.ImageUtils
import app.ui.dialog.ShieldIntroDialog
import app.share.card.DailyShareCard
import app.share.card.ShareDialog
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import com.dorsara.cn.ui.home.CalendarActivity
import java.util.UUID

class StreakDetailActivity : MainActivity() {
    private var binding: StreakDetailActivityBinding? = null
    private val streakRepository = UserDataRepository()
    /**
     * Written by ShareDialogAction and dismissed by SaveImageCallback after a save, and again in
     * onDestroy.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * Replaced on each shield tap, so onDestroy only dismisses the latest dialog.
     */
    private var loadingDialog: ShieldIntroDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_streak_detail)
        binding?.let { binding ->
            binding.separator.layoutParams.height = getStatusBarHeight(this)
            binding.headerBar.backImageResId = R.drawable.ic_arrow_in_item_left
            binding.headerBar.setOnBackClickListener(::onBackClicked)
            binding.calendarBtn.setOnClickBlock(OpenCalendarListener)
            binding.sheildIcon.setOnClickBlock {
                displayLoadingDialog()
            }
            binding.sheildDelegate.setOnClickBlock{
                displayLoadingDialog()
            }
            // The key uses the synced time rather than the device clock, formatted as yyyy-MM-dd,
            // so the goal lookup matches the server's day.
            val dateKey = DateUtils.formatMillis(
                "yyyy-MM-dd",
                DeviceInfo.getSyncedTimeMillis(),
            )
            val dailyGoal = streakRepository.getDailyGoal(dateKey)
            val streak = streakRepository.streakDay
            // Below, targetReward.request is read as the day count to reach and
            // targetReward.reward as its coin amount.
            val targetReward = RewardTable.findPreviousStreakReward(streak)
            var isReached = false
            if (dailyGoal.isHitStreak()) {
                isReached = true
                binding.leftIcon.setImageResource(R.drawable.ic_dailyattendance_calender)
                binding.titleText.text = getText(R.string.streak_done)
                binding.titleText.alpha = 1f
                binding.todayEarnedXp.show()
                val xpText = "<hl>${dailyGoal.xp}</hl>"
                binding.todayEarnedXp.text = String.format(getString(R.string.xp_today), xpText).toStyledText(
                    getThemeColor(this, R.attr.colorThemeText),
                    ColorStyle().apply {
                        bold = true
                    }
                )
                binding.starIcon.setImageResource(R.drawable.ic_streak_fire)

            } else {
                binding.titleText.text = getText(R.string.streak_no)
                // Dimmed, but not so far that the words fade into the page.
                binding.titleText.alpha = 0.7f
            }
            // generateBg shows only when today's goal is met; sub1 and sub2 show only when it is
            // not.
            binding.generateBg.setVisibleOrGone(isReached)
            binding.sub1.setVisibleOrGone(!isReached)
            binding.sub2.setVisibleOrGone(!isReached)

            val sheildManager = StreakGuardManager
            // Any count of zero or below gets the gray icon.
            if (sheildManager.getSheidNum() <= 0) {
                binding.sheildIcon.setImageResource(R.drawable.ic_sheild_gray)
            } else {
                binding.sheildIcon.setImageResource(R.drawable.ic_sheild)
            }

            val sheild = sheildManager.getSheidNum()
            // The count is capped at 2 to fit the fixed "of 2" text, so 5 shields shows as 2 / 2.
            val sheildNum = if (sheild > 2) 2 else sheild

            binding.countText.text = String.format(
                getString(R.string.shield_on),
                sheildNum.toString(),
                "2"
            )


            // For streak 5 and request 7 this builds "<b><hl>5</hl> / 7</b>" plus the localized
            // days word; toStyledText then colors the hl part with color.
            val str = "<b><hl>$streak</hl> / ${targetReward.request}</b> ${getString(R.string.days)}"
            var color = getThemeColor(this, R.attr.colorTextSecondary)
            // request above streak means the reward is not yet reached, so the default secondary
            // color stays; otherwise highlight and gold gradient colors replace it.
            if (targetReward.request > streak) {
                binding.subtitleText.setTextColor(getThemeColor(this, R.attr.colorTextThird))
            } else {
                // 已经达标
                binding.rightIcon.setImageResource(R.drawable.ic_coin_golden)
                color = getColorCompat(this, R.color.colorHighlight)
                binding.subtitleText.setTextColor(getColorCompat(this, R.color.colorHighlight).withAlpha(0.6f))
                binding.statText1.setTextColor(color)
                binding.progressBar.setColors(
                    start = getColorCompat(this, R.color.colorYellowGradientStart),
                    end = getColorCompat(this, R.color.colorYellowGradientEnd)
                )
            }
            binding.progressBar.setProgress(streak, targetReward.request)
            binding.subtitleText.text = str.toStyledText(
                color,
                ColorStyle().apply {
                    bold = true
                }
            )
            // With request 7 and streak 7, remain is 0 and the reached text shows; with streak 6,
            // remain is 1 and the text depends on whether today already counts; any other value,
            // such as 3, uses streak_ms with the days left and the coins.
            val remain = targetReward.request - streak
            val isHitStreak = dailyGoal.isHitStreak()
            val coins = targetReward.reward
            when {
                remain == 0 -> binding.statText1.text = String.format(
                    getString(R.string.coins_reach),
                    coins.toString()
                )

                remain == 1 -> if (isHitStreak) {
                    binding.statText1.text = String.format(
                        getString(R.string.streak_ms_1day),
                        coins.toString()
                    )
                } else {
                    binding.statText1.text = String.format(
                        getString(R.string.streak_ms_today),
                        coins.toString()
                    )
                }

                else -> binding.statText1.text =
                    String.format(getString(R.string.streak_ms), remain.toString(), coins.toString())
            }
            binding.secondButton.setOnClickListener(::onShareClicked)
        }


    }

    /**
     * Passes results on to the Umeng share SDK, which needs them to finish shares made through
     * other apps; the override is deprecated in AndroidX, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A new dialog is built on each tap; build may return null, in which case nothing is shown.
     */
    private fun displayLoadingDialog() {
        loadingDialog =
            ShieldIntroDialog.DialogBuilder().build(this).also { it?.show() }
    }

    // Adds two invisible share cards and opens the share dialog once they are laid out
    fun buildShareCard() {
        // Both cards get the same fixed width and wrap their height so they lay out alike;
        // INVISIBLE keeps them measured and laid out without being seen, which GONE would not.
        binding?.let { binding ->
            val layout = DailyShareCard(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    1082,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                visibility = View.INVISIBLE
            }
            // The cards differ only in cardFrame: the first shows it, and that is the card later
            // captured and saved, while the second, without it, is shown in the dialog.
            layout.binding.cardFrame.show()
            val layout2 = DailyShareCard(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    1082,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                visibility = View.INVISIBLE
            }
            layout2.binding.cardFrame.setGone()
            binding.mainContainer.addView(layout)
            binding.mainContainer.addView(layout2)
            // The dialog waits until the container has been laid out, because the cards have no
            // size before their first layout pass.
            binding.mainContainer.doOnGlobalLayout(
                ShareDialogAction(
                    layout,
                    this,
                    layout2
                )
            )
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving its window when the activity is
        // destroyed.
        loadingDialog?.dismiss()
        shareDialog?.dismiss()
    }

    private fun onBackClicked(view: View) {
        ActivityStack.finishActivities(this::class.java)
    }

    /**
     * Cached content for the current course lets the cards be built at once; otherwise the network
     * must be up, and the load runs in the activity's coroutineScope with RetryCallback handling
     * the outcome.
     */
    private fun onShareClicked(view: View) {
        val shareCache = ShareContentCache
        if (shareCache.hasShareContent(CourseManager.getCurrentCourseId())) {
            buildShareCard()
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showShortToast(R.string.error_network)
                return
            }
            shareCache.loadShareContent(
                scope = coroutineScope,
                courseId = CourseManager.getCurrentCourseId(),
                callback = RetryCallback(this)
            )
        }
    }

    /**
     * Runs once after layout and keeps a reference to the activity until then.
     */
    class ShareDialogAction(
        private val dailyCard: DailyShareCard,
        private val activity: StreakDetailActivity,
        private val dialogCard: DailyShareCard,
    ) : Function0<Unit> {
        override fun invoke() {
            // saveImage is called on the first card before the dialog is built around the second
            // one.
            dailyCard.saveImage()
            activity.shareDialog =
                ShareDialog.ShareDialogBuilder(
                    activity,
                    dialogCard
                ) { v ->
                    onShareClick(activity, dailyCard, v)
                }.build()
            // The layout callback may arrive after the activity has started finishing, and showing
            // a dialog then would fail.
            if (!activity.isFinishing) {
                activity.shareDialog?.show()
            }
        }

        companion object {

            /**
             * The tapped view is not used; SaveImageCallback is handed to the activity's
             * permission check for external write access.
             */
            private fun onShareClick(
                activity: StreakDetailActivity,
                card: DailyShareCard,
                v: View
            ) {
                activity.checkPermission(
                    SaveImageCallback(
                        card,
                        activity
                    ), PermissionHelper.WRITE_EXTERNAL_PERMISSIONS
                )
            }
        }

        /**
         * The bitmap comes from the first card, the one with cardFrame shown.
         */
        class SaveImageCallback(
            private val card: DailyShareCard,
            private val activity: StreakDetailActivity,
        ) : PermissionHelper.Callback {
            override fun run() {
                // A null capture skips the save and its toast, but the dialog is still dismissed
                // below.
                val bitmap = card.captureBitmap()
                if (bitmap != null) {
                    ImageUtils.saveToGallery(
                        activity,
                        bitmap,
                        "/" + UUID.randomUUID()
                            .toString() + ".jpeg"
                    )
                    activity.showShortToast(R.string.save_succ, true)
                }
                activity.shareDialog?.dismiss()
            }
        }
    }

    /**
     * Receives whether the load left share content available: true builds the cards, false shows a
     * retry message.
     */
    class RetryCallback(private val activity: StreakDetailActivity) : (Boolean) -> Unit {
        override fun invoke(hasShareContent: Boolean) {
            if (hasShareContent) {
                activity.buildShareCard()
            } else {
                activity.showShortToast(R.string.err_and_try)
            }
        }
    }

    /**
     * Holds no state, so one shared object serves as the calendar button's listener and opens
     * CalendarActivity through ActivityStack.
     */
    object OpenCalendarListener : (View) -> Unit {
        override fun invoke(v: View) {
            ActivityStack.startActivity(CalendarActivity::class.java)
        }
    }
}
