/*
 * Shows the badge-upgrade screen after a lesson. onCreate reads the finished-lesson state and a
 * badge key from the intent, looks the badge up in BadgeManager.currentBadges, and fills the badge
 * view, title and subtitle. The first onResume plays a staged entrance set, and when it ends an
 * endless badge-and-lights loop starts; a separate endless rotation spins the background. All
 * three animators are kept in fields so onDestroy can cancel them. The share button makes sure
 * share content for the current course is cached, loading it over the network if needed, before
 * shareBadge builds a share dialog that can also save a JPEG to the gallery.
 */
package com.dorsara.cn.ui.badge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.umeng.socialize.UMShareAPI
import com.dorsara.cn.MainActivity
import com.dorsara.cn.R
import app.data.state.LessonFinishState
import app.ui.util.doOnGlobalLayout
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.logException
import app.ui.util.setGone
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.showShortToast
import app.databinding.ActivityBadgeUpdatedBinding
import app.badge.ui.BadgeShareCard
import app.util.ActivityStack
import app.util.BadgeManager
import app.util.CourseManager
import app.util.NetworkUtils
import app.util.PermissionHelper
import app.util.ShareContentCache
import app.errorreport.ImageUtils
import app.errorreport.LessonRouter
import app.ui.widget.AnimatorFactory
import app.share.card.ShareDialog
import java.util.UUID

class BadgeUpdatedActivity : MainActivity() {

    /**
     * Guards onResume so the animators are built and started once per instance. Later resumes,
     * such as returning from a share app, leave the running loop alone.
     */
    var firstResume: Boolean = true
    private lateinit var binding: ActivityBadgeUpdatedBinding
    /**
     * Stays null when the intent bundle is missing or holds another type. The continue button then
     * skips LessonRouter and only finishes.
     */
    private var lessonPassStatic: LessonFinishState? = null
    private var shareDialog: ShareDialog? = null
    /**
     * Used for the BadgeManager lookup whenever the intent gives no key or reading the extras
     * throws.
     */
    private var badgeKey: String = "total_xp"
    /**
     * Held only so onDestroy can cancel what onResume started. All three stay null if onResume
     * never ran its first-time branch.
     */
    private var entranceAnimator: AnimatorSet? = null
    private var badgeLoopAnimator: AnimatorSet? = null
    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Returns without effect if the current key has no badge. Both cards are 1082 px wide and
     * invisible, so they get measured and laid out without being seen. The first card supplies the
     * saved image and the second goes to the dialog. Each apply block runs in order, so
     * shareLayout is shown by the first and hidden by the second, and it ends up gone.
     */
    fun shareBadge() {
        val bind = binding
        val badge = BadgeManager.currentBadges[badgeKey] ?: return
        val badgeShareCard = BadgeShareCard(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                1082,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            visibility = View.INVISIBLE
            binding.shareLayout.show()
            setSingleBadge(badge)
        }
        val badgeShareCard2 = BadgeShareCard(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                1082,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            visibility = View.INVISIBLE
            binding.shareLayout.setGone()
            setSingleBadge(badge)
        }
        // Clearing first stops repeated share taps from piling more cards into the row.
        bind.bottomLeftRow.removeAllViews()
        bind.bottomLeftRow.addView(badgeShareCard)
        bind.bottomLeftRow.addView(badgeShareCard2)

        // Capturing and building the dialog wait for layout, because a card has no size to render
        // until it has been measured.
        bind.bottomLeftRow.doOnGlobalLayout {
            badgeShareCard.saveImage()

            // The lambda runs when the dialog asks to save. Writing to the gallery is deferred
            // behind the external-storage write permission check.
            shareDialog = ShareDialog.ShareDialogBuilder(this, badgeShareCard2) {
                checkPermission(
                    object : PermissionHelper.Callback {
                        override fun run() {
                            // If captureBitmap returns null, nothing is saved and no toast shows,
                            // but the dialog is still dismissed.
                            badgeShareCard.captureBitmap()?.let {
                                // A random UUID gives each saved JPEG a distinct name, so repeated
                                // saves don't overwrite one another.
                                val fileName =
                                    "/${UUID.randomUUID()}.jpeg"
                                ImageUtils.saveToGallery(
                                    this@BadgeUpdatedActivity,
                                    it,
                                    fileName
                                )
                                this@BadgeUpdatedActivity.showShortToast(
                                    R.string.save_succ,
                                    true
                                )
                            }
                            shareDialog?.dismiss()
                        }

                    },
                    PermissionHelper.WRITE_EXTERNAL_PERMISSIONS
                )
            }.build()
            // The layout callback can arrive after the activity has begun finishing, and the
            // dialog is then not shown.
            if (!isFinishing) {
                shareDialog?.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the UMeng share SDK so it receives the outcome of activities
        // launched for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_badge_updated)
        // Any failure here skips the rest of the block, such as the bundle being null at !! or the
        // cast failing. In that case badgeKey is not read even if its extra was present, and it
        // stays total_xp.
        try {
            lessonPassStatic =
                intent.getBundleExtra("key_bundle")!!.getSerializable(
                    "key_lesson_pass_static"
                ) as LessonFinishState
            badgeKey = intent.getStringExtra("key_badge_map") ?: "total_xp"
        } catch (e: Exception) {
            "runInTryCatch  ${e.message}".logException()
            e.printStackTrace()
        }
        setStatusBarHeight(binding.step)

        // When no badge exists for the key, these views keep their layout defaults, and shareBadge
        // will also return early.
        BadgeManager.currentBadges[badgeKey]?.let  {badge->
            binding.badge.setBadge(badge)
            binding.titleText.setText(badge.config.titleRes)
            // The subtitle depends on the badge's current level as well as its config.
            binding.subtitleText.setText(badge.config.getHighlightRequireTxt(this, badge.currentLevel))
        }

        binding.button.setOnClickBlock {
            lessonPassStatic?.let {
                LessonRouter.startJumpChain(it)
            }
            ActivityStack.finishActivities(BadgeUpdatedActivity::class.java)
        }
        binding.shareButton.setOnClickBlock {
            // Content already cached for the current course id lets sharing start at once.
            // Otherwise it has to be fetched, which needs the network.
            if (ShareContentCache.hasShareContent(CourseManager.getCurrentCourseId())) {
                shareBadge()
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showShortToast(R.string.error_network)
                    return@setOnClickBlock
                }

                // The callback gets true after a successful load and then shares. On false it
                // shows a retry toast.
                ShareContentCache.loadShareContent(
                    coroutineScope,
                    CourseManager.getCurrentCourseId()
                ) {
                    if (it) {
                        shareBadge()
                    } else {
                        showShortToast(R.string.err_and_try)
                    }
                }
            }
        }
    }

    /**
     * Builds a 2000 ms pulse: the light shrinks to scale 0.81 at 1200 ms (60%) and grows back to 1
     * at 2000 ms, repeating forever. It is used for the three lights in the loop set.
     */
    private fun createLightAnimator(view: View): ObjectAnimator {
        val fivePointScale =
            AnimatorFactory.animateScaleKeyframes(
                2000,
                view,
                true,
                false,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.6f, 0.81f),
                Keyframe.ofFloat(1f, 1f)
            )
        fivePointScale.repeatCount = ObjectAnimator.INFINITE
        return fivePointScale
    }

    /**
     * With back ignored, the continue button is the shown way to leave this screen.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onDestroy() {
        // Cancelling the entrance set ends it and starts the loop, so the loop is cancelled after it.
        entranceAnimator?.cancel()
        badgeLoopAnimator?.cancel()
        rotationAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Keyframe fractions below are relative to each animator's own duration, and every child of
     * the set starts at time zero.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            val gradientMove =
                AnimatorFactory.animateAlpha(300, binding.gradientBg, 0f, 1f)
            // Shows gradientBg as its fade starts. The fade then raises alpha from 0 to 1 over 300
            // ms.
            gradientMove.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.gradientBg.show()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            val titlePop =
                AnimatorFactory.animateScaleKeyframes(
                    500,
                    binding.title,
                    true,
                    true,
                    Keyframe.ofFloat(0.0f, 0.2f),
                    Keyframe.ofFloat(0.66f, 1.1f),
                    Keyframe.ofFloat(1f, 1f)
                )
            val titleVisible =
                AnimatorFactory.animateAlphaKeyframes(
                    500,
                    binding.title,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(1f, 1f)
                )

            // The badge holds at scale 0.2 until 150 ms (0.25 × 600), overshoots to 1.1 at 300 ms
            // and settles to 1 at 600 ms. badgeAlpha fades it in over the same 150–300 ms window.
            val badgePop =
                AnimatorFactory.animateScaleKeyframes(
                    600,
                    binding.badge,
                    true,
                    true,
                    Keyframe.ofFloat(0.0f, 0.2f),
                    Keyframe.ofFloat(0.25f, 0.2f),
                    Keyframe.ofFloat(0.5f, 1.1f),
                    Keyframe.ofFloat(1f, 1f)
                )
            val badgeAlpha =
                AnimatorFactory.animateAlphaKeyframes(
                    600,
                    binding.badge,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.25f, 0.0f),
                    Keyframe.ofFloat(0.5f, 1f),
                    Keyframe.ofFloat(1f, 1f)
                )
            // bg stays transparent for the first 150 ms (0.33 × 450) and is fully visible by 450
            // ms.
            val bgVisible =
                AnimatorFactory.animateAlphaKeyframes(
                    450,
                    binding.bg,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.33f, 0.0f),
                    Keyframe.ofFloat(1f, 1f)
                )

            // 从屏幕下方移动到正常位置
            val pilowMove =
                AnimatorFactory.animateTranslationKeyframes(
                    600,
                    binding.pilow,
                    false,
                    true,
                    Keyframe.ofFloat(0.0f, getScreenSize(this).y.toFloat()),
                    Keyframe.ofFloat(0.25f, getScreenSize(this).y.toFloat()),
                    Keyframe.ofFloat(1f, 0f)
                )

            // 出现+弹出并逆向弹出
            val mainLayoutAppear =
                AnimatorFactory.animateAlphaKeyframes(
                    1000,
                    binding.mainLayout,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.45f, 0.0f),
                    Keyframe.ofFloat(0.6f, 1f),
                    Keyframe.ofFloat(1f, 1f)
                )
            // Works together with mainLayoutAppear. Both hold for 450 ms, and by 600 ms the layout
            // reaches alpha 1 and scale 1.1, easing to 1 at 1000 ms. buttonsLayout below rises
            // from 68 dp to 0 over the same 450–1000 ms.
            val mainLayoutPop =
                AnimatorFactory.animateScaleKeyframes(
                    1000,
                    binding.mainLayout,
                    true,
                    true,
                    Keyframe.ofFloat(0.0f, 0.4f),
                    Keyframe.ofFloat(0.45f, 0.4f),
                    Keyframe.ofFloat(0.6f, 1.1f),
                    Keyframe.ofFloat(1f, 1f)
                )
            val buttonsLayoutMove =
                AnimatorFactory.animateTranslationKeyframes(
                    1000,
                    binding.buttonsLayout,
                    false,
                    true,
                    Keyframe.ofFloat(0.0f, dpIntToPx(68).toFloat()),
                    Keyframe.ofFloat(0.45f, dpIntToPx(68).toFloat()),
                    Keyframe.ofFloat(1f, 0f)
                )

            // 光效依次淡入
            val thirdZ =
                AnimatorFactory.animateAlphaKeyframes(
                    1000,
                    binding.light3,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.6f, 0.0f),
                    Keyframe.ofFloat(1f, 1f)
                )
            // The lights fade in one after another. thirdZ starts at 600 ms, secondZ at about 748
            // ms (0.65 × 1150) and firstZ at 988 ms (0.76 × 1300), and each ends at its own
            // duration.
            val secondZ =
                AnimatorFactory.animateAlphaKeyframes(
                    1150,
                    binding.light2,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.65f, 0.0f),
                    Keyframe.ofFloat(1f, 1f)
                )
            val firstZ =
                AnimatorFactory.animateAlphaKeyframes(
                    1300,
                    binding.light1,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.76f, 0.0f),
                    Keyframe.ofFloat(1f, 1f)
                )

            // 徽章动画
            val badgeBreathe =
                AnimatorFactory.animateScaleKeyframes(
                    2000,
                    binding.badge,
                    true,
                    true,
                    Keyframe.ofFloat(0.0f, 1f),
                    Keyframe.ofFloat(0.5f, 1.02f),
                    Keyframe.ofFloat(1f, 1f)
                )
            // Breathe and bob both last 2000 ms and repeat forever, so they stay in step. Scale
            // 1.02 and the 5 dp offset peak together at 1000 ms of each cycle.
            badgeBreathe.repeatCount = ObjectAnimator.INFINITE
            val badgeUpDown =
                AnimatorFactory.animateTranslationKeyframes(
                    2000,
                    binding.badge,
                    false,
                    true,
                    Keyframe.ofFloat(0.0f, 0f),
                    Keyframe.ofFloat(0.5f, dpIntToPx(5).toFloat()),
                    Keyframe.ofFloat(1f, 0f)
                )
            badgeUpDown.repeatCount = ObjectAnimator.INFINITE


            // This loop scales the badge like badgePop does. It starts only when entranceSet ends, so the
            // two never fight over the same property.
            val badgeProduceLoopAni = AnimatorSet()
            badgeLoopAnimator = badgeProduceLoopAni
            badgeProduceLoopAni.playTogether(
                badgeUpDown,
                badgeBreathe,
                createLightAnimator(binding.light1),
                createLightAnimator(binding.light2),
                createLightAnimator(binding.light3)
            )

            // A playTogether set ends after its longest child, firstZ at 1300 ms, so that is when
            // the loop set takes over.
            val entranceSet = AnimatorSet()
            entranceAnimator = entranceSet
            entranceSet.playTogether(
                titleVisible,
                titlePop,
                gradientMove,
                badgeAlpha,
                badgePop,
                bgVisible,
                pilowMove,
                mainLayoutAppear,
                mainLayoutPop,
                buttonsLayoutMove,
                firstZ,
                secondZ,
                thirdZ,
            )


            entranceSet.addListener(

                object : Animator.AnimatorListener {
                    // Makes every animated view visible as the set starts. Their first keyframes
                    // apply at that moment and hold them at alpha 0, below the screen or offset by
                    // 68 dp, so the views don't flash in at their final state.
                    override fun onAnimationStart(animation: Animator) {
                        binding.title.show()
                        binding.badge.show()
                        binding.bg.show()
                        binding.pilow.show()
                        binding.mainLayout.show()
                        binding.buttonsLayout.show()
                        binding.light1.show()
                        binding.light2.show()
                        binding.light3.show()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )

            // The loop is chained here rather than started with the entrance set, so badgeBreathe
            // only touches the badge's scale after badgePop has finished with it.
            entranceSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        badgeProduceLoopAni.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                }
            )
            entranceSet.start()


            // One turn every 6000 ms at constant speed. It runs outside entranceSet, so entranceSet ending does
            // not gate it.
            val rotationOra: ObjectAnimator =
                ObjectAnimator.ofFloat(binding.bg, View.ROTATION, 0f, 360f)
            rotationOra.repeatCount = ObjectAnimator.INFINITE
            rotationOra.interpolator = LinearInterpolator()
            rotationOra.duration = 6000
            // The 150 ms delay matches the moment bgVisible begins fading bg in.
            rotationOra.startDelay = 150
            rotationOra.start()
            rotationAnimator = rotationOra
        }

    }
}
