/*
 * Shows a streak celebration screen. onCreate reads screen metrics and a serialized
 * LessonFinishState, then init fills the day counters, places the animations and reward views at
 * fractions of the screen, and starts the animations after a short delay. Placement goes through
 * postLayoutHeight, which defers work with View.post so measured heights exist, and computeHeight,
 * which turns a ratio into a pixel offset. The sign button makes sure share content for the
 * current course is cached, then setupShareLayouts builds two share cards and a ShareDialog whose
 * save action writes a card bitmap to the gallery.
 */
package com.dorsara.cn.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.data.repository.ColorStyle
import app.data.state.LessonFinishState
import app.databinding.DailyAttendanceBinding
import app.errorreport.ImageUtils
import app.errorreport.LanguagePunctuation
import ai.review.mission.UserDataRepository
import app.share.card.DailyShareCard
import app.share.card.ShareDialog
import app.datasync.SettingsKeys.pickByTheme
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.ShareContentCache
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.getThemeColor
import app.ui.util.gone
import app.ui.util.logError
import app.ui.util.setLayoutSize
import app.ui.util.setOnClickBlock
import app.ui.util.setTopMargin
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.toStyledSpanned
import app.ui.util.toast
import app.ui.util.withAlpha
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyAttendanceActivity : MainActivity() {

    /**
     * Set in onCreate before init runs; every size and margin in init is derived from these.
     */
    var screenHeight = 0
    var screenWidth = 0
    var statusBarHeight = 0
    var continueDays = 0
    var totalDays = 0
    var isTablet = false
    private val streakStatistics = UserDataRepository()
    var subContent: String? = null
    var binding: DailyAttendanceBinding? = null
    /**
     * Stays null when the intent has no readable lesson state, and init then shows no reward hint.
     */
    var static: LessonFinishState? = null
    var shareDialog: ShareDialog? = null
    private fun init() {
        totalDays = streakStatistics.activeDaysAndLongestDays.first
        continueDays = streakStatistics.streakDay
        binding?.apply {
            dayThreeText.setTextColor(
                withAlpha(getThemeColor(this@DailyAttendanceActivity, R.attr.colorTopicGroup), 0.6f)
            )
            dayTwoText.alpha = pickByTheme(0.6f, 1.0f)
            dayOneText.alpha = pickByTheme(0.6f, 1.0f)
            dayOneText.text =
                getString(R.string.streak) + LanguagePunctuation.parenthesis() + getString(R.string.days) + LanguagePunctuation.parenthesis(
                    false
                )
            dayTwoText.text =
                getString(R.string.streak_total) + LanguagePunctuation.parenthesis() + getString(R.string.days) + LanguagePunctuation.parenthesis(
                    false
                )
            celebrationAnimation.show()
            // Height left below the status bar after a 75 dp allowance; for example a 2340 px
            // screen, an 80 px status bar and 225 px for 75 dp give 2035.
            val parentHeight = screenHeight - dpIntToPx(75) - statusBarHeight
            animationView.layoutParams.width = ((if (isTablet) 0.42f else 0.6f) * screenWidth).toInt()
            // The animation's height is passed as 0.8 of its width, 518 px on a 1080 px phone, and
            // the result resizes dividerBottom instead of moving the animation.
            postLayoutHeight(
                animationView,
                ((if (isTablet) 0.42f else 0.6f) * 0.8f * screenWidth).toInt(),
                0.32f,
                parentHeight,
                statusBarHeight, true, targetView = dividerBottom
            )
            postLayoutHeight(celebrationAnimation, (screenWidth * 0.587f).toInt(), 0.32f, parentHeight, statusBarHeight)
            // Bottom edge of the animation view: its centre at 0.32 of parentHeight below the
            // status bar, plus half its height; with the numbers above, 80 + 259 + 651 gives 990.
            val container2Margin =
                (statusBarHeight + (if (isTablet) 0.42f else 0.6f) * 0.8f * screenWidth * 0.5f + parentHeight * 0.32f).toInt()
            val container2ParentHeight = screenHeight - container2Margin - dpIntToPx(75)
            // With no origin height, the container's measured height is used once it has been laid
            // out, and the result sets dividerTop's height.
            postLayoutHeight(
                rewardContainer,
                null,
                0.46f,
                container2ParentHeight,
                container2Margin,
                true, dividerTop
            )
            // Icons become squares sized as a fraction of screen width, with smaller fractions on
            // tablets; a 1080 px phone gives the check icon 756 px.
            applyBackgroundScale(checkIcon, if (isTablet) 0.49f else 0.70f)
            applyBackgroundScale(giftIcon, if (isTablet) 0.64f else 0.913f)
            applyBackgroundScale(coinIcon, if (isTablet) 0.79f else 1.126f)

            postLayoutHeight(rewardLayout, null, 0.35f, parentHeight, statusBarHeight)
            titleText.text = continueDays.toString()
            dayFiveText.text = totalDays.toString()
            static?.coinPageInfo?.onGoingReward?.let {
                if (it.type == "streak_days_reward") {
                    // Days still needed for the ongoing reward; for example, a request of 30 with
                    // a 28 day streak gives 2.
                    val diff = it.request - continueDays
                    // The hint appears only within ten days. A difference of exactly one takes the
                    // singular string, and any other value up to ten, including zero or less,
                    // takes the general one. The hl tags mark the text that toStyledSpanned
                    // styles.
                    if (diff <= 10) {
                        subContent = if (diff == 1) {

                            String.format(getString(R.string.streak_ms_1day), "<hl>${it.reward}</hl>")
                        } else {
                            String.format(getString(R.string.streak_ms), "<hl>${diff}</hl>", "<hl>${it.reward}</hl>")
                        }
                    }
                }
            }
            if (subContent == null) {
                dayThreeText.gone()
            } else {
                dayThreeText.show()
                dayThreeText.text =
                    subContent?.toStyledSpanned(getThemeColor(this@DailyAttendanceActivity, R.attr.colorThemeText), ColorStyle().apply{
                        bold = true
                    })
            }
            // Waits half a second on the IO dispatcher, then switches to Main because playing the
            // animations touches views.
            coroutineScope.launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    celebrationAnimation.playAnimation()
                    animationView.playAnimation()
                }
            }
        }
    }

    // Once the view is measured, either resizes targetView or sets the view's top margin.
    private fun postLayoutHeight(
        view: View,
        originHeight: Int?,
        ratio: Float,
        parentHeight: Int,
        topMargin: Int,
        changeParentHeight: Boolean = false,
        targetView: View? = null
    ) {
        // Posting defers the work until after layout, so measuredHeight is set when originHeight
        // is null. If changeParentHeight is true and targetView is null, nothing changes.
        view.post {
            val height = computeHeight(
                originHeight ?: view.measuredHeight,
                ratio,
                parentHeight,
                topMargin
            )
            if (changeParentHeight) {
                val parent = targetView?.layoutParams
                if (targetView != null && parent != null) {
                    parent.height = height
                }
                if (targetView != null) {
                    targetView.layoutParams = parent
                }
            } else {
                view.setTopMargin(height)
            }
        }
    }

    private fun computeHeight(
        originMeasuredHeight: Int,
        ratio: Float,
        parentHeight: Int,
        topMargin: Int
    ): Int {
        // Places the view's centre at ratio of parentHeight below topMargin; for example,
        // parentHeight 2035, ratio 0.32, height 518 and margin 80 give 651 - 259 + 80 = 472.
        return ((parentHeight * ratio).toInt() - originMeasuredHeight * 0.5f).toInt() + topMargin
    }

    private fun applyBackgroundScale(view: View, scale: Float) {
        val targetSize = (screenWidth * scale).toInt()
        view.setLayoutSize(targetSize, targetSize)
    }

    fun setupShareLayouts() {
        binding?.let { bind ->
            // The first card is captured as the saved image, the second is shown in the dialog.
            val shareCard = DailyShareCard(this)
            // The cards have a fixed width of 1082 px whatever the screen size. They are INVISIBLE
            // rather than GONE, so they are still measured and laid out and can be drawn to a
            // bitmap.
            shareCard.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
            shareCard.visibility = View.INVISIBLE
            shareCard.binding.cardFrame.show()
            val shareCard2 = DailyShareCard(this)
            shareCard2.layoutParams = LinearLayout.LayoutParams(1082, LinearLayout.LayoutParams.WRAP_CONTENT)
            shareCard2.visibility = View.INVISIBLE
            shareCard2.binding.cardFrame.gone()
            // Clearing first keeps repeated taps from stacking extra cards.
            bind.progressContainer.removeAllViews()
            bind.progressContainer.addView(shareCard)
            bind.progressContainer.addView(shareCard2)
            // Saving and building the dialog wait for layout, so both cards have a size.
            bind.progressContainer.doOnGlobalLayout {
                shareCard.saveImage()
                shareDialog = ShareDialog.ShareDialogBuilder(this, shareCard2) {
                    checkPermission(
                        object : PermissionHelper.Callback {
                            override fun run() {
                                // Runs only after write permission is granted, and each save gets
                                // a random UUID file name. A null bitmap skips the save and the
                                // toast but still dismisses the dialog.
                                shareCard.captureBitmap()?.let {
                                    ImageUtils.saveToGallery(this@DailyAttendanceActivity, it, "/" + UUID.randomUUID().toString() + ".jpeg")
                                    showShortToast(this@DailyAttendanceActivity, R.string.save_succ, true)
                                }
                                shareDialog?.dismiss()
                            }

                        },
                        PermissionHelper.WRITE_EXTERNAL_PERMISSIONS
                    )
                }.build()
                // The layout callback can run after finish has been called, and the dialog is
                // skipped then.
                if (!isFinishing) {
                    shareDialog?.show()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the Umeng share SDK so that share flows started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_daily_attendance)
        screenHeight = getScreenSize(this).y
        screenWidth = getScreenSize(this).x
        statusBarHeight = getStatusBarHeight(this)
        isTablet = DeviceInfo.isTablet(this)
        try {
            // A missing bundle or a wrong type throws here. The catch logs it and leaves static
            // null, so the screen still opens.
            val bundle = intent.getBundleExtra("key_bundle")
            static =
                bundle!!.getSerializable("key_lesson_pass_static") as LessonFinishState
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logError()
            e.printStackTrace()
        }
        init()
        binding?.claimButton?.setOnClickBlock {
            ActivityNavigator.finishActivities(this@DailyAttendanceActivity.javaClass)
        }
        binding?.signButton?.setOnClickBlock {
            // Cached content is used directly. Otherwise the network is checked first, and the
            // load callback builds the share layouts only on success.
            if (ShareContentCache.hasShareContent(CourseManager.currentCourseId)) {
                setupShareLayouts()
            } else {
                if (!NetworkUtils.isNetworkAvailable(this@DailyAttendanceActivity)) {
                    this@DailyAttendanceActivity.toast(R.string.error_network)
                    return@setOnClickBlock
                }
                ShareContentCache.loadShareContent(
                    this@DailyAttendanceActivity.coroutineScope,
                    CourseManager.currentCourseId
                ) { success ->
                    if (success) {
                        setupShareLayouts()
                    } else {
                        this@DailyAttendanceActivity.toast(R.string.err_and_try)
                    }
                }
            }
        }
        soundPoolManager?.playOnStreak()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the dialog from outliving the activity.
        shareDialog?.dismiss()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}
