/*
 * Shows a full-screen streak milestone screen after a lesson and lets the user continue or share a
 * milestone card. onCreate reads the screen metrics and the LessonFinishState passed in the
 * intent, wires the two buttons and fills in the streak texts, then calls init. init binds those
 * values, positions the views once layout is done and plays a scale-in animation together with the
 * Lottie firework. The share button may first load share content, then showShareImage lays out two
 * share cards and opens a ShareDialog whose save action writes a JPEG to DCIM.
 */
package com.dorsara.cn.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.data.state.LessonFinishState
import app.databinding.SpecialDailyAttendanceBinding
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.printLog
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.setTopMargin
import app.ui.util.show
import app.ui.util.showShortToast
import app.ui.util.showToast
import app.util.ActivityNavigator
import app.util.CourseManager
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.ShareContentCache
import app.errorreport.ImageUtils
import app.errorreport.LessonRouter
import app.ui.widget.AnimatorFactory
import app.share.card.MillstoneShareCard
import app.share.card.ShareDialog
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import java.util.UUID

class MillstoneActivity : MainActivity() {
    /**
     * Screen metrics are filled in onCreate before init runs; init derives every size from them,
     * so calling it earlier would compute with zeros.
     */
    var screenHeight = 0
    var screenWidth: Int = 0
    var statusBarHeight: Int = 0
    var isTablet = false
    /**
     * Shown in shadowText; only set from the streak reward when isStreak is true, otherwise it
     * stays 0.
     */
    var days: Int = 0
    var isStreak: Boolean = false
    var binding: SpecialDailyAttendanceBinding? = null

    /**
     * subContent is shown in titleText and content in subtitleText; both stay empty unless
     * isStreak is true.
     */
    var subContent: String = ""
    var content: String = ""
    /**
     * Stays null when the intent bundle is missing or the cast fails, because onCreate catches
     * that exception.
     */
    var static: LessonFinishState? = null
    /**
     * Kept as a field so the permission callback can dismiss the dialog; each showShareImage call
     * replaces it.
     */
    var shareDialog: ShareDialog? = null

    private fun init() {
        binding?.apply {
            shadowText.setContent(days.toString())
            titleText.text = subContent
            subtitleText.text = content
            // 界面尺寸适配
            val viewMarginTb = dpIntToPx(75)
            // For example, a screen height of 2000px, a 60px status bar and 75dp at density 3
            // (225px) give 1715px.
            val availableHeight =
                    screenHeight - viewMarginTb - statusBarHeight // 除去状态栏和75dp后的可用高度
            val topBtnW =
                    if (isTablet) screenWidth * 0.42f else screenWidth * 0.6f // 图标宽度，平板和手机占屏幕宽度的比例不同
            actionIcon.layoutParams.width = topBtnW.toInt()
            val qrAreaW =
                    if (isTablet) screenWidth * 0.725f else screenWidth * 1.036f // 背景宽度，平板和手机占屏幕宽度的比例不同
            imageIcon.layoutParams.width = qrAreaW.toInt()
            val fireworkDefaultHeight = screenWidth * 0.587f // 烟花默认高度
            // On a phone this is 0.6 × 0.78 = 0.468 of the width, so a 1080px screen gives about
            // 505px.
            val qrBtnDefaultHeight = (if (isTablet) 0.42f else 0.6f) * 0.78f * screenWidth // totalLayout 默认高度

            val qrAreaDeflaultHeight = qrAreaW * 0.815f // 背景默认高度
            // All three views are centred at 32% of the available height. lottieAnimation and
            // imageIcon get a top margin; contentLayout instead sets the height of dividerView.
            lottieAnimation.postResize(fireworkDefaultHeight.toInt(), 0.32f, availableHeight, statusBarHeight)
            contentLayout.postResize(
                qrBtnDefaultHeight.toInt(), 0.32f, availableHeight, statusBarHeight,
                    true, dividerView
            )
            imageIcon.postResize(
                qrAreaDeflaultHeight.toInt(), 0.32f, availableHeight, statusBarHeight
            )
            // Over 600ms the scale stays at 0 for the first third, overshoots to 1.1 at two-thirds
            // and settles at 1.
            val keyframe0 = Keyframe.ofFloat(0f, 0f)
            val keyframe1 = Keyframe.ofFloat(0.33f, 0f)
            val keyframe2 = Keyframe.ofFloat(0.66f, 1.1f)
            val keyframe3 = Keyframe.ofFloat(1f, 1f)
            val animScale0 =
                AnimatorFactory.animateScaleKeyframes(
                    600,
                    imageIcon,
                    true,
                    true,
                    keyframe0,
                    keyframe1,
                    keyframe2,
                    keyframe3
                )
            val animScale1 =
                AnimatorFactory.animateScaleKeyframes(
                    600,
                    actionIcon,
                    true,
                    true,
                    keyframe0,
                    keyframe1,
                    keyframe2,
                    keyframe3
                )
            // At start the listener forces both icons to scale 0 and makes them visible, so they
            // never appear at full size before growing. It sits only on animScale1, but that is
            // enough because both animators start together.
            animScale1.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        actionIcon.scaleX = 0.0f
                        actionIcon.scaleY = 0.0f
                        imageIcon.scaleX = 0.0f
                        imageIcon.scaleY = 0.0f
                        actionIcon.show()
                        imageIcon.show()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animScale0, animScale1)
            // Waits for the layout pass so the icons have their sizes before scaling; the firework
            // starts when the set starts.
            actionIcon.doOnGlobalLayout {
                animatorSet.startDelay = 0
                animatorSet.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            lottieAnimation.playAnimation()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
                animatorSet.start()
            }
        }
    }

    // 布局完成后按计算结果设置顶部边距，或设置下方视图的高度
    private fun View.postResize(
            defaultHeight: Int?,
            defaultScale: Float,
            availableHeight: Int,
            statusBarHeight: Int,
            needMarginBottom: Boolean = false,
            tvDayBelow: View? = null
    ) {
        // post defers the work until after layout, so getMeasuredHeight is valid when
        // defaultHeight is null.
        post {
            val calculatedHeight = computeHeight(defaultHeight ?: this.getMeasuredHeight(), defaultScale, availableHeight, statusBarHeight)
            // In this mode the result becomes tvDayBelow's height instead of this view's margin; a
            // null tvDayBelow leaves everything unchanged. Reassigning layoutParams makes the new
            // height take effect.
            if (needMarginBottom) {
                val layoutParams = tvDayBelow?.layoutParams
                if (tvDayBelow != null && layoutParams != null) {
                    layoutParams.height = calculatedHeight
                }
                tvDayBelow?.layoutParams = layoutParams
            } else {
                setTopMargin(calculatedHeight)
            }
        }
    }

    // 视图中心位于可用高度的 defaultScale 处，再加上状态栏高度
    private fun computeHeight(
            defaultHeight: Int,
            defaultScale: Float,
            availableHeight: Int,
            statusBarHeight: Int
    ): Int {
        // With availableHeight 1715, scale 0.32, defaultHeight 505 and status bar 60: 548 − 252.5
        // = 295.5, truncated to 295, plus 60 gives 355. The result goes negative if half the view
        // is taller than the scaled height.
        val calculatedHeight =
                ((availableHeight * defaultScale).toInt() - defaultHeight * 0.5f).toInt() + statusBarHeight
        return calculatedHeight
    }

    fun showShareImage() {
        binding?.apply {
            // This card is fixed at 1082px wide, invisible, and keeps its content visible; it is
            // the one saved and captured as the image.
            val shareTemplate = MillstoneShareCard(this@MillstoneActivity)
            shareTemplate.layoutParams =
                    LinearLayout.LayoutParams(
                        1082,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            shareTemplate.visibility = View.INVISIBLE
            shareTemplate.bindStreak(isStreak, days)
            val shareLayout = shareTemplate.binding.contentLayout
            shareLayout.show()

            // This second card has its content hidden and is handed to the dialog as its view.
            val tempView = MillstoneShareCard(this@MillstoneActivity)
            tempView.layoutParams =
                    LinearLayout.LayoutParams(
                        1082,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            tempView.visibility = View.INVISIBLE
            tempView.bindStreak(isStreak, days)
            val tempViewLayout = tempView.binding.contentLayout
            tempViewLayout.setGone()
            // Clears cards from earlier taps so repeated shares don't stack views.
            topLayout.removeAllViews()
            topLayout.addView(shareTemplate)
            topLayout.addView(tempView)
            // Saving and capturing need measured cards, so the dialog is built only after layout.
            topLayout.doOnGlobalLayout {
                shareTemplate.saveImage()
                shareDialog = ShareDialog.ShareDialogBuilder(this@MillstoneActivity, tempView) {
                    this@MillstoneActivity.checkPermission(object : PermissionHelper.Callback {
                        override fun run() {
                            val bitmap = shareTemplate.captureBitmap()
                            bitmap?.let {
                                // A random UUID name means every save creates a new file. If
                                // captureBitmap returns null, nothing is written and no toast
                                // appears, but the dialog is still dismissed.
                                val fileName = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ).absolutePath + "/" + UUID.randomUUID() + ".jpeg"
                                ImageUtils.saveToFile(it, fileName)
                                showShortToast(this@MillstoneActivity, R.string.save_succ, true)
                            }
                            shareDialog?.dismiss()
                        }
                    }, PermissionHelper.WRITE_EXTERNAL_PERMISSIONS)
                }.build()
                // Skips showing the dialog if the activity is already finishing.
                if (!isFinishing) {
                    shareDialog?.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the share SDK so it gets the callbacks from the share targets it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_daily_attendance)
        screenHeight = getScreenSize().y
        screenWidth = getScreenSize().x
        statusBarHeight = getStatusBarHeight()
        isTablet = DeviceInfo.isTablet(this)
        // Any failure here, such as a missing bundle, the !! check or a bad cast, is only logged.
        // Because isStreak is read last, such a failure also leaves it false.
        try {
            val bundle = intent.getBundleExtra("key_bundle")!!
            static = bundle.getSerializable("key_lesson_pass_static") as LessonFinishState
            isStreak = intent.getBooleanExtra("key_is_streak", false)
        } catch (e: Exception) {
            printLog("runInTryCatch  ${e.message}")
            e.printStackTrace()
        }
        // With lesson state it starts the jump chain before finishing this activity; without state
        // it only finishes.
        binding?.lessonButtonLeft?.setOnClickBlock {
            static?.let {
                LessonRouter.startJumpChain(it)
                ActivityNavigator.finishActivities(this.javaClass)
            } ?: ActivityNavigator.finishActivities(this.javaClass)
        }
        binding?.lessonButtonRight?.setOnClickBlock {
            val courseId = CourseManager.getCurrentCourseId()
            // Cached content opens the share image at once. Otherwise a network check runs first,
            // then an asynchronous load whose callback either shows the image or shows a retry
            // toast.
            if (ShareContentCache.hasShareContent(courseId)) {
                showShareImage()
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast(this, R.string.error_network)
                    return@setOnClickBlock
                }

                ShareContentCache.loadShareContent(coroutineScope, CourseManager.getCurrentCourseId()) {
                    if (it) {
                        showShareImage()
                    } else {
                        showToast(this, R.string.err_and_try)
                    }
                }
            }
        }
        if (isStreak) {
            static?.let {
                // Falls back to 0 when there is no streak reward.
                days = it.coinPageInfo.streakReward?.request ?: 0
            }
            content = getString(R.string.streak)
            subContent = getString(R.string.streak_hit_moti)
        }
        // Must run after days and the texts are set, since init copies them into the views.
        init()
        soundPoolManager?.playMillstone()
    }

    /**
     * Leaving super uncalled means the back key does nothing; the screen closes only through the
     * left button.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }
}
