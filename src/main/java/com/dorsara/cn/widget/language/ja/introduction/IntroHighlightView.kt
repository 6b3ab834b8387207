/*
 * A FrameLayout that shows kanji, hiragana and katakana images with a label for each. It sizes and
 * places every child by hand, as fractions of its own width and height, whenever its size changes.
 * playIntro() fades the images and a hand in and then loops a hint that pulses the hand and the
 * katakana image. Taps, allowed only after the intro ends, go to highlight(). That pops each label
 * in and moves the pulse to the untapped images. Once all three labels are visible it fires the
 * intro's finish callback once.
 */
package com.dorsara.cn.widget.language.ja.introduction

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.ui.widget.AnimatorFactory
import app.data.repository.ResourceConfig
import app.databinding.IntroHighlightBinding
import app.theme.RemoteFile
import app.ui.util.dpToPx
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show
import app.util.CourseManager
import app.errorreport.ImageLoader
import com.dorsara.cn.R

class IntroHighlightView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 初始化占位：实际位置由 updateLayout() 依据容器尺寸写入 LayoutParams，随后 requestLayout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so all children share this FrameLayout as parent
        // and take FrameLayout.LayoutParams, which applyGeometry and positionLabel rely on.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_intro_highlight, this, true)
        // Images start unclickable; playIntro enables them only when its fade-in set ends.
        setInteractive(false)
        // Each image maps to one of the companion keys that highlight() switches on.
        binding.kanjiImg.setOnClickListener {
            highlight(KANJI)
        }
        binding.hiraganaImg.setOnClickListener {
            highlight(HIRA)
        }
        binding.katakanaImg.setOnClickListener {
            highlight(KATA)
        }
        //手的动画
        val handAnimator = AnimatorFactory.animateHolders(
            binding.hand, 800,
            AnimatorFactory.createFloatHolder(SCALE_X, 1f, 0.94f, 1f),
            AnimatorFactory.createFloatHolder(SCALE_Y, 1f, 0.94f, 1f),
        ).apply {
            // -1 repeats forever, so this loop stops only when the set is ended or cancelled.
            repeatCount = -1
        }
        val katakanaAnimator = AnimatorFactory.animateHolders(
            binding.katakanaImg, 800,
            AnimatorFactory.createFloatHolder(SCALE_X, 1f, 0.94f, 1f),
            AnimatorFactory.createFloatHolder(SCALE_Y, 1f, 0.94f, 1f),
        ).apply {
            repeatCount = -1
        }
        // The set can't finish on its own because both children loop, so this end listener runs
        // when highlight() ends it or detach cancels it, and it hides the hand.
        handAnimatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.hand.setGone()
                }
            })
        }
        // The katakana image pulses in step with the hand, pointing at katakana as the first thing
        // to tap.
        handAnimatorSet.playTogether(handAnimator, katakanaAnimator)

        // Label animators are built once and restarted on each reveal; each scales from 0 past 1.1
        // back to 1 and shows its label when it starts.
        katakanaLabelAnimator = createLabelAnimator(binding.katakana)
        kanjiLabelAnimator = createLabelAnimator(binding.kanji)
        hiraganaLabelAnimator = createLabelAnimator(binding.hiragana)
    }

    private val binding: IntroHighlightBinding
    private val handAnimatorSet: AnimatorSet
    private val katakanaLabelAnimator: ObjectAnimator
    private val kanjiLabelAnimator: ObjectAnimator
    private val hiraganaLabelAnimator: ObjectAnimator

    private var introStarted = false
    /**
     * One-shot callback from playIntro; highlight() clears it after calling it so it runs at most
     * once per intro.
     */
    private var finishCallback: (() -> Unit)? = null

    /**
     * Handles a tap. It stops the hand hint, then, if that label is still hidden, pops the label
     * in. If the tapped image already has a pulse, that pulse is ended. If it has none, as on the
     * first tap, pulses are started on the other two images. Example: tap kanji first, and
     * hiragana and katakana start pulsing. Tapping hiragana next ends its pulse, and katakana
     * keeps pulsing.
     */
    private fun highlight(type: String) {
        handAnimatorSet.end()
        when (type) {
            KANJI -> if (binding.kanji.visibility != View.VISIBLE) {
                kanjiLabelAnimator.start()
                if (kanjiPulse != null) {
                    kanjiPulse?.end()
                } else {
                    hiraganaPulse = createPulseAnimator(binding.hiraganaImg)
                    katakanaPulse = createPulseAnimator(binding.katakanaImg)
                    hiraganaPulse?.start()
                    katakanaPulse?.start()
                }
            }

            HIRA -> if (binding.hiragana.visibility != View.VISIBLE) {
                hiraganaLabelAnimator.start()
                if (hiraganaPulse != null) {
                    hiraganaPulse?.end()
                } else {
                    kanjiPulse = createPulseAnimator(binding.kanjiImg)
                    katakanaPulse = createPulseAnimator(binding.katakanaImg)
                    kanjiPulse?.start()
                    katakanaPulse?.start()
                }
            }

            KATA -> if (binding.katakana.visibility != View.VISIBLE) {
                katakanaLabelAnimator.start()
                if (katakanaPulse != null) {
                    katakanaPulse?.end()
                } else {
                    hiraganaPulse = createPulseAnimator(binding.hiraganaImg)
                    kanjiPulse = createPulseAnimator(binding.kanjiImg)
                    hiraganaPulse?.start()
                    kanjiPulse?.start()
                }
            }
        }
        // Checked after the label animator starts, because ShowViewListener makes the label
        // visible at start; a tap that reveals the third label triggers the callback here.
        if (areLabelsVisible()) {
            finishCallback?.invoke()
            finishCallback = null
        }
    }

    /**
     * Null until the first tap creates pulses for the two images not tapped.
     */
    private var katakanaPulse: ObjectAnimator? = null
    private var kanjiPulse: ObjectAnimator? = null
    private var hiraganaPulse: ObjectAnimator? = null

    /**
     * Same endless 1 to 0.94 to 1 scale pulse over 800 ms as the hand hint.
     */
    private fun createPulseAnimator(view: View): ObjectAnimator {
        return AnimatorFactory.animateScaleFloats(800, view, true, true, 1f, 0.94f, 1f).apply {
            repeatCount = -1
        }
    }

    private fun createLabelAnimator(view: View): ObjectAnimator {
        val labelAnimator = AnimatorFactory.animateHolders(
            view,
            800,
            AnimatorFactory.createFloatHolder(SCALE_X, 0f, 1.1f, 1f),
            AnimatorFactory.createFloatHolder(SCALE_Y, 0f, 1.1f, 1f)
        )
        // The label is shown at animation start, so it is visible from scale 0 upward rather than
        // only after the 800 ms run.
        labelAnimator.addListener(ShowViewListener(view))
        return labelAnimator
    }

    private fun areLabelsVisible() = binding.kanji.visibility == View.VISIBLE &&
            binding.hiragana.visibility == View.VISIBLE &&
            binding.katakana.visibility == View.VISIBLE

    /**
     * Only the start event matters; it makes the animated view visible so it can grow in from
     * scale 0.
     */
    class ShowViewListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = view.show()
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Sets both clickable and enabled on all three images so they neither take taps nor appear
     * active while the intro runs.
     */
    fun setInteractive(isInteractive: Boolean) {

        binding.kanjiImg.isClickable = isInteractive
        binding.hiraganaImg.isClickable = isInteractive
        binding.katakanaImg.isClickable = isInteractive

        binding.kanjiImg.isEnabled = isInteractive
        binding.hiraganaImg.isEnabled = isInteractive
        binding.katakanaImg.isEnabled = isInteractive
    }

    /**
     * Stops the hand loop and any pulses that exist before detaching, since repeat -1 animators
     * otherwise keep running.
     */
    override fun onDetachedFromWindow() {
        handAnimatorSet.cancel()
        kanjiPulse?.cancel()
        hiraganaPulse?.cancel()
        katakanaPulse?.cancel()
        super.onDetachedFromWindow()
    }

    // 手动布局参数：各子视图相对容器的比例；更改可调整位置/大小
    class HighlightGeometry {
        /**
         * baseY and baseX are this view's height and width in pixels, written by onSizeChanged
         * before any derived value is read.
         */
        var baseY: Int = 0
        var baseX: Int = 0
        var centerFactor: Float = 0f
        var widthHeightRatio: Float = 0f
        var heightFactor: Float = 0f
        var leftFactor: Float = 0f
        /**
         * Height scales with the container height only; width follows from height through
         * widthHeightRatio.
         */
        val height: Float get() = baseY * heightFactor
        val width: Float get() = height * widthHeightRatio
        /**
         * Starts at the horizontal centre, shifts by leftFactor times the height, not the width,
         * then subtracts half the width so the view is centred on that point.
         */
        val marginStart: Float get() = baseX * 0.5f + baseY * leftFactor - width * 0.5f
        val marginTop: Float
            get() {
                // Positive centerFactor moves the view's centre above the container's middle by
                // that fraction of the height.
                val distanceFromMiddle = baseY * (0.5f - centerFactor) - height * 0.5f
                // With a negative centerFactor the top margin is baseY*(0.5-centerFactor) with no
                // half-height subtraction.
                return if (centerFactor >= 0) distanceFromMiddle else {
                    baseY.times((0.5f - centerFactor))
                }
            }

        /**
         * Pairs a fixed x of 0 with marginTop.
         */
        val position: Pair<Float, Float>
            get() = Pair(
                0f,
                marginTop,
            )
    }

    /**
     * Example with a 600x1000 container: height and width are 99, marginStart is 300 - 134.25 -
     * 49.5 = 116.25, so 116, and marginTop is 489 - 49.5 = 439.5, so 439.
     */
    private val kanjiGeometry = HighlightGeometry().apply {
        heightFactor = 0.099F
        widthHeightRatio = 1f
        centerFactor = 0.011F
        leftFactor = -0.13425F
    }

    private val katakanaGeometry = HighlightGeometry().apply {
        heightFactor = 0.172F
        widthHeightRatio = 1.75F
        centerFactor = 0.2665F
        leftFactor = 0.1428F
    }

    private val hiraganaGeometry = HighlightGeometry().apply {
        heightFactor = 0.099F
        widthHeightRatio = 1f
        centerFactor = 0.1985F
        leftFactor = -0.0616F
    }

    /**
     * Ratio 0.8108108 makes the hand slightly taller than wide; at height 1000 it is 68.4 by about
     * 55.5 px.
     */
    private val handGeometry = HighlightGeometry().apply {
        heightFactor = 0.0684F
        widthHeightRatio = 0.8108108F
        centerFactor = 0.1786F
        leftFactor = 0.1921F
    }

    /**
     * Called from onSizeChanged; images must be placed first because labels are positioned from
     * the same geometry objects.
     */
    private fun updateLayout() {
        // Apply updated sizing via LayoutParams.
        applyGeometry(binding.kanjiImg, kanjiGeometry)
        applyGeometry(binding.katakanaImg, katakanaGeometry)
        applyGeometry(binding.hiraganaImg, hiraganaGeometry)
        applyGeometry(binding.hand, handGeometry)

        // 根据选项图像定位标注（位于图像上方居中）
        positionLabel(binding.kanji, kanjiGeometry)
        positionLabel(binding.katakana, katakanaGeometry)
        positionLabel(binding.hiragana, hiraganaGeometry)

        // Force layout propagation and redraw
        requestLayout()
        invalidate()
    }

    /**
     * Edits the existing LayoutParams in place; toInt truncates, so the pixel sizes round down.
     */
    private fun applyGeometry(view: ImageView, geometry: HighlightGeometry) {
        (view.layoutParams as LayoutParams).apply {
            width = geometry.width.toInt()
            height = geometry.height.toInt()
            topMargin = geometry.marginTop.toInt()
            leftMargin = geometry.marginStart.toInt()
        }
    }

    /**
     * Puts the label 10 dp above its image and centres it horizontally on the image, using the
     * label's current measured size.
     */
    private fun positionLabel(label: View, geometry: HighlightGeometry) {
        //label和img都是同一个parent，都是lp，本层LayoutParams只可以为img和label的parent使用
        (label.layoutParams as LayoutParams).apply {
            topMargin = (geometry.marginTop - 10.dpToPx() - label.measuredHeight).toInt()
            leftMargin =
                (geometry.marginStart + geometry.width * 0.5 - label.measuredWidth * 0.5f).toInt()
        }
    }

    /**
     * Keys passed from the click listeners to highlight().
     */
    companion object {
        const val KANJI = "kanji"
        const val HIRA = "hira"
        const val KATA = "kata"
    }

    /**
     * Every geometry object takes the new size, and then all children are repositioned, so the
     * layout follows any resize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        kanjiGeometry.baseY = h
        katakanaGeometry.baseY = h
        hiraganaGeometry.baseY = h
        handGeometry.baseY = h
        kanjiGeometry.baseX = w
        katakanaGeometry.baseX = w
        hiraganaGeometry.baseX = w
        handGeometry.baseX = w
        updateLayout()
    }

    /**
     * Looks up image items for the key in the current course's repository; returns the first match
     * or null when there are none.
     */
    private fun findItem(key: String) : RemoteFile? {
        val repo = CourseManager.getCourseConfig(CourseManager.getCurrentCourseId()).repo
        return repo.createImageItems(key).firstOrNull()
    }

    /**
     * Sets the three label texts and loads the three images; call this before playIntro so the
     * images are ready to fade in.
     */
    fun setContent(
        kanji: String,
        hiragana: String,
        kata: String,
        kanjiImage: String,
        hiraImgae: String,
        kataImage: String,
    ) {
        binding.kanji.content = kanji
        binding.hiragana.content = hiragana
        binding.katakana.content = kata
        // A key with no image item is skipped, and that ImageView keeps whatever it showed before.
        fun loadImage(view: IntroHighlightView, imageView: ImageView, key: String) {
            val item = findItem(key)
            if (item != null) {
                ImageLoader.showOrDownloadGlide(view.context, imageView, item.path, item.url)
            }
        }
        loadImage(this, binding.kanjiImg, kanjiImage)
        loadImage(this, binding.hiraganaImg, hiraImgae)
        loadImage(this, binding.katakanaImg, kataImage)
    }

    fun playIntro(finishCb: () -> Unit) {
        // introStarted is set here and is not read anywhere else in this class.
        introStarted = true
        finishCallback = finishCb
        setInteractive(false)
        // All labels and images are hidden first, so each image reappears only when its own fade
        // starts and labels only when tapped.
        binding.katakana.setInvisible()
        binding.kanji.setInvisible()
        binding.hiragana.setInvisible()
        binding.katakanaImg.setInvisible()
        binding.hiraganaImg.setInvisible()
        binding.kanjiImg.setInvisible()

        val introAnimatorSet = AnimatorSet()
        // Katakana fades in over 300 ms with no delay, hiragana at 200 ms, kanji at 400 ms and the
        // hand at 600 ms, so the whole set ends at 900 ms.
        val katakanaImageAnimator = AnimatorFactory.animateAlpha(300, binding.katakanaImg, 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.katakanaImg.show()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
        val kanjiImageAnimator = AnimatorFactory.animateAlpha(300, binding.kanjiImg, 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.kanjiImg.show()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            startDelay = 400
        }
        val hiraganaImageAnimator = AnimatorFactory.animateAlpha(300, binding.hiraganaImg, 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.hiraganaImg.show()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            startDelay = 200
        }

        val handAlphaAnimator = AnimatorFactory.animateAlpha(300, binding.hand, 0f, 1f).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.hand.show()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            startDelay = 600
        }

        introAnimatorSet.playTogether(
            katakanaImageAnimator,
            kanjiImageAnimator,
            hiraganaImageAnimator,
            handAlphaAnimator
        )

        // Only when every fade has ended do taps become possible and the looping hand hint start.
        introAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                setInteractive(true)
                handAnimatorSet.start()
            }
        })
        introAnimatorSet.start()
    }

}
