/*
 * Drives a side drawer for one lesson: it shows the title, stats, image and two step buttons, and
 * gates actions behind a premium check. The host calls applyTheme to set colours and wire taps,
 * then bindInfo to load a lesson and create its downloader. After that it calls slidePage to move
 * the drawer in or out. Taps go through companion handlers that check step state and premium
 * before invoking the host's callback properties. The refresh methods and cancelDownload return
 * early until bindInfo has set baseInfo.
 */
package com.dorsara.cn.ui.story

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.lesson.LessonItem
import app.badge2.HskDataRepository
import app.databinding.ChapterDrawerBinding
import app.reading.lesson.download.LessonPackageDownloader2
import app.datasync.SettingsKeys
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getStatusBarHeight
import app.ui.util.logError
import app.ui.util.setInvisible
import app.ui.util.setVisibleOrGone
import app.ui.util.show
import app.util.AuthChecker
import app.util.CourseManager
import app.util.LocaleUtil
import app.util.ThemeColors
import app.errorreport.ImageLoader
import app.ui.widget.AnimatorFactory
import app.ui.widget.PremiumProducts
import com.dorsara.cn.R
import kotlinx.coroutines.CoroutineScope

class ChapterDrawerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    /**
     * Theme code stored by applyTheme and passed to the info view and step buttons; it stays 0
     * until applyTheme runs.
     */
    var code: Int = 0
    /**
     * Set only by bindInfo; methods that can run before it check isInitialized first.
     */
    lateinit var baseInfo: LessonItem
    val cid = CourseManager.getCurrentCourseId()
    val lang = LocaleUtil.sAppCurrentLanguage
    /**
     * Host callbacks get the bound lesson and its downloader; if a callback is null, a tap that
     * passes the gates does nothing.
     */
    var onP1Clicked: ((LessonItem, LessonPackageDownloader2?) -> Unit)? = null
    var onP2Clicked: ((LessonItem, LessonPackageDownloader2?) -> Unit)? = null
    var onFinishedClicked: ((LessonPackageDownloader2?) -> Unit)? = null
    var onDownloadClicked: ((LessonItem, LessonPackageDownloader2?) -> Unit)? = null
    var downloader: LessonPackageDownloader2? = null

    /**
     * Set by slidePage as soon as it starts, before the animation ends; cancelDownload reads it.
     */
    var isPageVisible = false
    val userRepository = HskDataRepository()
    /**
     * Step states passed to setState; 0 makes that step's tap a no-op, and refreshStepButtons
     * resets both from reading progress.
     */
    var step1P = 1
    var step2P = 0


    private val binding: ChapterDrawerBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layut_chapter_drawer,
            this,
            true
        )

    init {
        // Offset the panel below the status bar.
        (binding.drawerPanel.layoutParams as FrameLayout.LayoutParams).also {
            // The panel keeps a status-bar-height top margin so its header sits below the status
            // bar.
            it.topMargin = getStatusBarHeight(context)
        }
        binding.contentLayout.setOnClickListener { onBlankClick(it) }
    }

    private val isPremiumUnlocked: Boolean
        get() = if (baseInfo.free != 0) true else AuthChecker.isBasePremiumActive()




    /**
     * Returns true only when a lesson is bound and the drawer is showing; it then cancels the
     * download, logging and dropping any exception, and slides out. It returns false with nothing
     * changed otherwise.
     */
    fun cancelDownload(): Boolean {
        if (!::baseInfo.isInitialized) {
            return false
        }

        if (isPageVisible) {
            try {
                downloader?.cancel()
            } catch (e: Exception) {
                logError("runInTryCatch  " + e.message)
                e.printStackTrace()
            }
            slidePage(false)
            return true
        }
        return false
    }

    fun applyTheme(code: Int) {
        this.code = code

        binding.contentLayout.background = ThemeColors.createBackgroundDrawable(context, code)

        binding.contentLayout.setBackgroundColor(
            SettingsKeys.pickByTheme(
                ThemeColors.getColorFromCode(context, code),
                context.getColorCompat(R.color.colorAppBackground_dark)
            )
        )

        binding.topDivider.setBackgroundColor(ThemeColors.getHoloColor(context, code))
        binding.bottomDivider.setBackgroundColor(ThemeColors.getHoloColor(context, code))

        // 30 dp plus 44 dp, so the gradient is 74 dp tall in pixels.
        binding.firstGradient.layoutParams.height = dpIntToPx(30) + dpIntToPx(44)

        val firstGradientColor = SettingsKeys.pickByTheme(ThemeColors.getPureColor2(context, code), context.getColorCompat(R.color.colorAppBackground_dark))
        val secondGradientColor = SettingsKeys.pickByTheme(ThemeColors.getColorFromCode(context, code), context.getColorCompat(R.color.colorAppBackground_dark))
        binding.firstGradient.setGradientColors(
            firstGradientColor, firstGradientColor,
            0.8f, 0.0f, 2
        )
        binding.secondGradient.setGradientColors(
            secondGradientColor, secondGradientColor,
            0.0f, 1.0f, 2
        )

        // Listeners are attached here and not in bindInfo, so taps do nothing until applyTheme has
        // run; calling it again replaces them.
        binding.firstStep.setOnClickListener {
            onP1Click(this, it)
        }

        binding.secondStep.setOnClickListener {
            onP2Click(this, it)
        }

        binding.headerBar.binding.firstButton.setOnClickListener {
            onFinishedClick(this, it)
        }
        // The header's first button and the frame container both end in onFinishedClicked.
        binding.frameContainer.setOnClickListener {
            onHeaderFinishClick(this, it)
        }

        binding.headerBar.binding.thirdButton.setOnClickListener {
            onDownloadClick(this, it)
        }


    }

    fun updateDownloadButton() {
        if (!::baseInfo.isInitialized) {
            return
        }
        // Hidden only when the lesson is unlocked and already downloaded; a locked lesson keeps
        // the button, and a tap on it opens the pay entry.
        binding.headerBar.binding.thirdButton.setVisibleOrGone(!(isPremiumUnlocked && downloader?.isDownloaded() == true))
    }

    fun bindInfo(info: LessonItem, scope: CoroutineScope) {
        this.baseInfo = info
        // Each bind makes a new downloader for this lesson; the cast requires the context to be a
        // LifecycleOwner.
        this.downloader = LessonPackageDownloader2(context as LifecycleOwner, scope, baseInfo)

        binding.titleText.text = baseInfo.title
        // Uses the theme code current at this call, so applyTheme should run first.
        binding.infoView.bindData(code, baseInfo.wc, baseInfo.duration, baseInfo.wcs, baseInfo.cc)


        ImageLoader.showOrDownloadGlide(context, binding.lessonImg, baseInfo.path, baseInfo.url)
        refreshStepButtons()
        updateDownloadButton()
        // The premium banner shows exactly when the lesson is locked.
        binding.premiumLayout.setVisibleOrGone(!isPremiumUnlocked)
    }

    fun refreshPremiumLayout() {
        if (!::baseInfo.isInitialized) {
            return
        }
        binding.premiumLayout.setVisibleOrGone(!isPremiumUnlocked)
    }

    fun refreshStepButtons() {
        if (!::baseInfo.isInitialized) {
            return
        }
        // Progress 1 gives (2, 1), progress 2 gives (2, 2), and any other value gives (1, 0), so
        // the quiz step stays inert until progress reaches 1.
        when (userRepository.getHSKReadingProgress(id = baseInfo.lid)) {
            1 -> {
                step1P = 2;step2P = 1
            }

            2 -> {
                step1P = 2;step2P = 2
            }

            else -> {
                step1P = 1;step2P = 0
            }
        }
        binding.firstStep.setState(code, R.drawable.ic_item_keypoints, R.string.btn_startstory, step1P)
        binding.secondStep.setState(code, R.drawable.ic_pen, R.string.btn_storyquiz, step2P)
    }

    /**
     * Animates between an offset of one screen width and 0: inward when showing, outward when
     * hiding.
     */
    fun slidePage(isShow: Boolean) {
        isPageVisible = isShow
        val screenWidth = getScreenSize(context).x
        var anim: ObjectAnimator? = null
        if (isShow) {
            anim = AnimatorFactory.animateTranslation(
                300,
                this, true, screenWidth * 1.0f, 0f
            )
        } else {
            anim = AnimatorFactory.animateTranslation(
                300,
                this, true, 0f, screenWidth * 1.0f
            )
        }
        if (isShow) {
            // When showing, the view is hidden first and made visible only when the animation
            // starts, so it never appears briefly at its final position.
            setInvisible(this)
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    show(this@ChapterDrawerView)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            // When hiding, the view is made visible for the slide, then made invisible on end or
            // on cancel, so a hide that is cut short still leaves it hidden.
            show(this)
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    setInvisible(this@ChapterDrawerView)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    setInvisible(this@ChapterDrawerView)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim.start()
    }

    companion object {

        private fun onP1Click(base: ChapterDrawerView, view: View) {

            // A step with state 0 ignores taps; a locked lesson opens the pay entry and does not
            // invoke the callback.
            if (base.step1P == 0) {
                return
            }

            if (!base.isPremiumUnlocked) {
                PremiumProducts.openPayEntry()
            } else {
                base.onP1Clicked?.invoke(base.baseInfo, base.downloader)
            }
        }

        private fun onP2Click(base: ChapterDrawerView, view: View) {

            if (base.step2P == 0) {
                return
            }

            if (!base.isPremiumUnlocked) {
                PremiumProducts.openPayEntry()
            } else {
                base.onP2Clicked?.invoke(base.baseInfo, base.downloader)
            }

        }

        private fun onDownloadClick(base: ChapterDrawerView, view: View) {

            // Download needs premium too; when locked, only the pay entry opens.
            if (!base.isPremiumUnlocked) {
                PremiumProducts.openPayEntry()
                return
            }
            base.onDownloadClicked?.invoke(base.baseInfo, base.downloader)

        }

        // Consumes taps so they don't reach the views behind the drawer.
        private fun onBlankClick(view: View) {
        }

        private fun onFinishedClick(base: ChapterDrawerView, view: View) {
            // No premium or step check here; the host gets only the downloader.
            base.onFinishedClicked?.invoke(base.downloader)
        }


        private fun onHeaderFinishClick(base: ChapterDrawerView, view: View) {
            base.onFinishedClicked?.invoke(base.downloader)
        }
    }


}
