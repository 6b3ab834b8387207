/*
 * Builds a bottom sheet whose content comes from a SheetModel: an optional TagSentenceView, then
 * one text view per info entry, each given a fade-and-slide entrance animator. bindModel gathers
 * these animators into animatorSet to play one after another, and slideOutBoy starts that set
 * after moving the boy image aside. The action button, or the small button in little mode, enters
 * either at the end of that sequence (when dismissed is true) or later through
 * startIdleAnimations. The small button then pulses without end, and the pulse is paused on detach
 * and resumed on attach. Tapping either button plays the exit animation and then runs the close
 * action.
 */
package app.lesson.intro.tag

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.data.repository.HighlightStyle
import app.data.repository.TextStyles
import app.databinding.IntroBottomSheetBinding
import app.errorreport.LanguagePunctuation
import app.theme.TextStyle.BoldStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.logMessage
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickBlock
import app.ui.util.show
import app.ui.util.toHighlightedHtml
import app.ui.widget.AnimatorFactory
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.intro.JAIntroLessonActivitiy
import com.dorsara.cn.widget.DragLayout

class IntroBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and binding
     * owns every view used below.
     */
    private val binding: IntroBottomSheetBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.layout_intro_bottom_sheet, this, true
    )

    /**
     * Replaced by bindModel on every call; slideOutBoy starts whichever set is current when the
     * boy's slide ends.
     */
    var animatorSet: AnimatorSet = AnimatorSet()
    /**
     * Set through setCloseAction and run only from the exit animation's listeners.
     */
    private var closeAction: (() -> Unit)? = null
    /**
     * Cap for the bottom gradient's downward shift; growth is only allowed while the current shift
     * is below this value.
     */
    var shadowMax = dpIntToPx(40).toFloat()
    /**
     * Scale values stay at 1 for seven entries, then go 0.8, 1.2 and back to 1, giving a brief
     * pulse once per 2700 ms cycle. The pulse is started only when littleBtnAnimator ends.
     */
    private val pulseAnimator = AnimatorFactory.animateHolders(
        binding.littleBtn, 2700,
        AnimatorFactory.createFloatHolder(
            View.SCALE_X,
            1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 1.2f, 1f
        ),
        AnimatorFactory.createFloatHolder(
            View.SCALE_Y,
            1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.8f, 1.2f, 1f
        )
    ).apply {
        repeatCount = ValueAnimator.INFINITE
    }
    private var littleMode = false
    private var dismissed = false
    /**
     * Records whether the pulse was started at detach, so onAttachedToWindow restarts only a pulse
     * that was running before.
     */
    private var pulseWasRunning = false
    /**
     * Fades the small button from 0 to full alpha and slides it from INTRO_VIEW_Y_INIT_OFFSET to 0
     * after a 100 ms delay.
     */
    private val littleBtnAnimator = AnimatorFactory.animateHolders(
        binding.littleBtn, 200,
        AnimatorFactory.createFloatHolder(View.ALPHA, 0f, 1f),
        AnimatorFactory.createFloatHolder(View.TRANSLATION_Y, JAIntroLessonActivitiy.INTRO_VIEW_Y_INIT_OFFSET.toFloat(), 0f)
    ).apply {
        startDelay = 100
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // init leaves the button unclickable and disabled; it becomes usable only here,
                // once its entrance begins.
                binding.littleBtn.isClickable = true
                binding.littleBtn.isEnabled = true
                binding.littleBtn.show()
            }

            override fun onAnimationEnd(animation: Animator) {

            }


            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The pulse starts only after the entrance finishes, so the scale animation does
                // not overlap the slide-in.
                pulseAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
    /**
     * Same entrance as the small button, but it stops at 0.8 alpha and is not followed by a pulse.
     */
    private val buttonAnimator = AnimatorFactory.animateHolders(
        binding.button, 200,
        AnimatorFactory.createFloatHolder(View.ALPHA, 0f, 0.8f),
        AnimatorFactory.createFloatHolder(View.TRANSLATION_Y, JAIntroLessonActivitiy.INTRO_VIEW_Y_INIT_OFFSET.toFloat(), 0f)
    ).apply {
        startDelay = 100
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.button.isClickable = true
                binding.button.isEnabled = true
                binding.button.show()
            }

            override fun onAnimationEnd(animation: Animator) {

            }


            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Both buttons trigger the exit animation, but they stay hidden and disabled until their
     * entrance animators start.
     */
    init {
        binding.button.setOnClickBlock { playExitAnimation() }
        binding.littleBtn.setOnClickBlock { playExitAnimation() }
        binding.button.setInvisible()
        binding.littleBtn.setInvisible()
        binding.button.isClickable = false
        binding.littleBtn.isClickable = false
        binding.button.isEnabled = false
        binding.littleBtn.isEnabled = false
        // When isTop is true, the footer, the gradient and the scroll position all reset to 0.
        // Otherwise the footer moves by the full distance and the gradient by half. For example, a
        // distance of 10 px moves the footer 10 and the gradient 5, but only while the gradient is
        // below shadowMax (or above 0 for negative distances).
        binding.scrollView.topOverScrollCb = setTopOverScrollCb@{ distance, isTop ->
            if (isTop) {
                binding.footer.translationY = 0f
                binding.bottomGradient.translationY = 0f
                binding.scrollView.scrollTo(0, 0)
                return@setTopOverScrollCb
            }
            if (distance > 0) {
                if (binding.bottomGradient.translationY < shadowMax) {
                    binding.bottomGradient.translationY += distance * 0.5f
                }
            } else {
                if (binding.bottomGradient.translationY > 0) {
                    binding.bottomGradient.translationY += distance * 0.5f
                }
            }
            binding.footer.translationY += distance
        }
    }

    /**
     * The boy animation and then a footer animation running from 0 to the footer's measured height
     * play in sequence. The measured height is read when the tap happens.
     */
    private fun playExitAnimation() {
        val close = AnimatorFactory.animateTranslation(200, binding.boy, true, -dpIntToPx(100).toFloat(), 0f)
        val footer = AnimatorFactory.animateTranslation(
            200, binding.footer, false, 0f, binding.footer.measuredHeight.toFloat()
        )
        val set = AnimatorSet()
        set.playSequentially(close, footer)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // The listener below covers cancellation, so the close action also runs when the exit
            // set is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                closeAction?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                closeAction?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        set.start()
    }

    /**
     * Each info entry becomes a text view added straight to the content layout, and its entrance
     * animator is appended to animators in model order. If dismissed is true, the button's or
     * small button's entrance is appended last, so it appears after all the text.
     */
    private fun addInfoViews(
        model: SheetModel,
        startJourney: Boolean,
        sheet: IntroBottomSheet,
        dismissed: Boolean,
        littleMode: Boolean,
        animators: MutableList<Animator>,
        firstNoTop: Boolean = false
    ) {
        model.infos.forEachIndexed { index, info ->
            val top =
                if (index == 0 && firstNoTop) dpIntToPx(0) else dpIntToPx(30)
            val tv = sheet.context.createTextView()
            tv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = if (info.isTrans) dpIntToPx(10) else top
                marginStart = dpIntToPx(30)
                marginEnd = dpIntToPx(30)
            }
            tv.gravity = if (info.isTrans) Gravity.CENTER else Gravity.START
            // Translation entries are centred, wrapped by the two parenthesis calls and drawn
            // entirely in the style's colour. Other entries use the style colour only for
            // highlighted parts, in bold, over the theme's secondary text colour.
            if (info.isTrans) {
                tv.text = LanguagePunctuation.parenthesis() + info.text + LanguagePunctuation.parenthesis(false)
                tv.setTextColor(info.style.resolveColor(tv.context))
            } else {
                val color = info.style.resolveColor(tv.context)
                tv.text = info.text.toHighlightedHtml(color, HighlightStyle().apply {
                    this.bold = true
                })
                tv.setTextColor(tv.context.getThemeColor(R.attr.colorTextSecondary))
            }
            tv.setTextSize(info.style.textSize)
            if (info.style.bold) {
                BoldStyle().applyTo(tv)
            }
            // Kept hidden until its animator starts, because the view is already in the layout
            // before the sequence plays.
            tv.setInvisible()
            val tvAni = AnimatorFactory.animateHolders(
                tv, 200,
                AnimatorFactory.createFloatHolder(View.ALPHA, 0f, 1f),
                AnimatorFactory.createFloatHolder(View.TRANSLATION_Y, JAIntroLessonActivitiy.INTRO_VIEW_Y_INIT_OFFSET.toFloat(), 0f)
            ).apply {
                startDelay = 100
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        tv.show()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }


                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
            animators.add(tvAni)
            sheet.addToContent(tv)
        }
        if (startJourney) {
            sheet.binding.button.text =
                sheet.context.getString(R.string.start_journey)
        }
        if (dismissed) {
            if (littleMode) {
                animators.add(sheet.littleBtnAnimator)
            } else {
                animators.add(sheet.buttonAnimator)
            }
        }
    }

    /**
     * The flags are stored for startIdleAnimations, and a fresh AnimatorSet is built. Content
     * views are appended and never removed here, so a second call adds to the existing content.
     */
    fun bindModel(
        model: SheetModel,
        startJourney: Boolean,
        dismissed: Boolean,
        showLine: Boolean,
        littleMode: Boolean = false
    ) {
        this.littleMode = littleMode
        this.dismissed = dismissed

        val animators = mutableListOf<Animator>()
        animatorSet = AnimatorSet()
        val sentenceModel = model.sentenveViewModel
        // With a sentence model, the sentence view is added first. Its animators, the info views
        // and the set's contents are all filled in only inside the bind callback. If slideOutBoy
        // fires before that callback runs, the set still has no children.
        if (sentenceModel != null) {
            val sentence = TagSentenceView(context)
            sentence.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.topMargin = dpIntToPx(0)
            }
            addToContent(sentence)
            sentence.bind(showLine, sentenceModel) {
                animators.addAll(sentence.animators)
                addInfoViews(model, startJourney, this, dismissed, littleMode, animators)
                // playSequentially starts each animator after the previous ends, and each one adds
                // its own 100 ms start delay.
                animatorSet.playSequentially(animators)
            }
        } else {
            // Without a sentence view, firstNoTop is true so the first info text sits flush with
            // the top of the content.
            addInfoViews(model, startJourney, this, dismissed, littleMode, animators, true)
            animatorSet.playSequentially(animators)
        }
    }

    fun addToContent(view: View) {
        binding.contentLayout.addView(view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pulseWasRunning) {
            pulseWasRunning = false
            pulseAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // With an infinite repeat count, isStarted stays true from start until cancel, so this
        // captures whether the pulse was live.
        pulseWasRunning = pulseAnimator.isStarted
        pulseAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Hides the boy immediately, without any animation.
     */
    fun animateBoy() {
        binding.boy.setGone()
    }

    /**
     * Replays only the sentence views; info text views and buttons keep their current state.
     */
    fun resetSentenceViews() {
        binding.contentLayout.children.forEach {
            if (it is TagSentenceView) {
                it.replay()
            }
        }
    }

    /**
     * Returns when dismissed, because the button entrance is already part of animatorSet. The
     * visibility check keeps repeated calls from replaying an entrance that has already run.
     */
    fun startIdleAnimations() {
        if (dismissed) {
            return
        }
        if (littleMode) {
            if (binding.littleBtn.visibility != VISIBLE) {
                littleBtnAnimator.start()
            }
        } else {
            if (binding.button.visibility != VISIBLE) {
                buttonAnimator.start()
            }
        }
    }

    /**
     * Moves the boy 100 dp left of its current translation over 200 ms, then starts animatorSet on
     * either end or cancel. Each call therefore shifts the boy a further 100 dp.
     */
    fun slideOutBoy() {
        binding.boy.animate().translationXBy(-dpIntToPx(100).toFloat()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                animatorSet.start()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }).duration = 200
    }

    fun setCloseAction(cb: () -> Unit) {
        closeAction = cb
    }

    fun setBoyIcon(res: Int) {
        binding.boy.setImageResource(res)
    }

    /**
     * Shows the drag bar and applies the same footer and gradient rule as the over-scroll callback
     * while dragging. Releasing the drag resets both translations to 0.
     */
    fun setDragMaxOffset(offset: Int) {
        binding.dragbar.show()
        binding.dragLayout.offsetMaxiumY = offset
        binding.dragLayout.mUpListener = object : DragLayout.DragUpListener {
            override fun onRelease() {
                binding.bottomGradient.translationY =
                    0f
                binding.footer.translationY = 0f
            }

            override fun onDrag(disY: Float) {
                ("onMOve：$disY    " + binding.bottomGradient.translationY).logMessage()
                if (disY > 0) {
                    if (binding.bottomGradient.translationY < shadowMax) {
                        binding.bottomGradient.translationY += disY * 0.5f
                    }
                } else {
                    if (binding.bottomGradient.translationY > 0) {
                        binding.bottomGradient.translationY += disY * 0.5f
                    }
                }
                binding.footer.translationY += disY
            }
        }
    }

    fun setScrollHeight(height: Float) {
        binding.scrollView.setMaxHeightRatio(height, true)
    }

    class SheetModel {
        /**
         * normal info
         * @param text 详细内容
         */
        class SentenceInfo constructor(val text: String, val style: TextStyles.TextStyle) {
            /**
             * When true, addInfoViews lays the entry out as a centred, parenthesised translation
             * line.
             */
            var isTrans: Boolean = false
        }

        /**
         * When non-null, bindModel puts a TagSentenceView above the info texts and defers building
         * the animation sequence until it is bound.
         */
        var sentenveViewModel: TagSentenceView.IntroModel? = null
        var showLine = false
        /**
         * Rendered in list order, one text view per entry.
         */
        var infos = listOf<SentenceInfo>()
    }
}
