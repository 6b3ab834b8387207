/*
 * Shows a grammar card that starts as a tappable cover (background, cover icon, letter and a click
 * label) and, once tapped, reveals the explanation, vocabulary rows and example sentences. bindVm
 * rebuilds every child list from a WordCardItem and then sets the visual stage from its uiState:
 * -1 plays the entrance, 0 shows the idle cover with a looping motion, and 1 shows the content.
 * buildAnimations creates the entrance, the looping set kept in repeateAnimator and the two-step
 * exit kept in disappearAnimator1. The tap handlers and attach callbacks only start or cancel
 * those stored sets, so they have an effect only after buildAnimations has run on this instance.
 * uiState on the model is the shared record, written by taps and animation listeners, so a later
 * bind lands in the right stage.
 */
package com.dorsara.cn.ui.lesson.aiLesson.layout

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.dorsara.cn.R
import com.dorsara.cn.widget.PowerFlowLayout
import com.dorsara.cn.widget.WordLayout

import app.databinding.JaGrammarCardBinding
import app.course.model.WordItem
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.ja.grammar.word.GrammarWordView
import app.ja.grammar.word.JaGrammarWordView
import ai.lesson.viewmodel.WordCardItem
import app.data.repository.ColorStyle
import app.util.WordLayouts
import app.ui.widget.AnimatorFactory
import app.ui.util.applyStyle
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.show

/**
 * The type parameter only constrains the item accepted by bindVm; applySentences reads the bound
 * model back as a star-projected item.
 */
class JAGrammarCard<T : WordItem> : FrameLayout {

    constructor(context: Context) : this(context, null)
    /**
     * The layout is inflated attached to this FrameLayout, so the binding's views become its
     * children; this two-argument constructor is the one used when the view comes from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(li, R.layout.layout_ja_grammar_card, this, true);
    }

    /**
     * Assigned in the constructor, so it is non-null once the view exists; its vm stays null until
     * bindVm sets it, which is why readers of vm are null-safe.
     */
    var binding: JaGrammarCardBinding

    /**
     * Rebuilds the example list from the bound model's sentences: each sentence becomes a wrapping
     * row of word views followed by its translation line. It reads binding.vm, so bindVm must
     * assign the model first; with no model or no sentences the list is left empty.
     */
    fun applySentences() {
        binding.exampleLayout.removeAllViews()
        (binding.vm as WordCardItem<*>?)?.sentences?.forEach {
            val powerFlowLayout = PowerFlowLayout(context, null).apply {
                clipChildren = false
                this.gravity = Gravity.CENTER_HORIZONTAL
                this.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            it.words.forEach { word ->
                val wordLayout = WordLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpIntToPx(10)
                    }
                }

                // Highlighted words pass the highlight colour for all three colour arguments;
                // other words are built with only the flag set to false and the factory's
                // remaining defaults.
                if (word.isHighlighted) {
                    wordLayout.bindModel(
                        WordLayouts.createWordComponent(
                            word,
                            true,
                            R.color.colorHighlight,
                            R.color.colorHighlight,
                            R.color.colorHighlight,
                        )
                    )
                } else {
                    wordLayout.bindModel(WordLayouts.createWordComponent(word, false))
                }
                powerFlowLayout.addView(wordLayout)
            }
            // The translation sits below its sentence row in the tertiary text colour, with 10dp
            // above and below.
            val title = createTextView(context).apply {
                textSize = 16f
                setTextColor(getThemeColor(context, R.attr.colorTextThird))
                text = it.trans
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(10)
                    bottomMargin = dpIntToPx(10)
                }
                layoutParams = params
            }
            binding.exampleLayout.addView(powerFlowLayout)
            binding.exampleLayout.addView(title)
        }
    }

    /**
     * Fills every section from vm and then sets the cover stage from vm.uiState. The context must
     * implement LifecycleOwner, because it is cast for the binding's lifecycle owner and the cast
     * throws otherwise.
     */
    fun bindVm(vm: WordCardItem<T>) {

        // Puts the guideline 15dp plus 60% of the screen width from its start; if 15dp converts to
        // 45px on a 1080px-wide screen, p = 45 + 648 = 693px.
        val p = dpIntToPx(15) + (getScreenSize(context).x * 0.6f).toInt()
        binding.guideline.setGuidelineBegin(p)

        // Each handler removes both handlers so a second tap can't restart the exit animation. If
        // buildAnimations has not run on this view, disappearAnimator1 is null and the tap shows
        // the content directly.
        binding.bg.setOnClickListener {
            // Marking the model expanded and in state 1 before animating means a bind during the
            // exit shows the content straight away.
            binding.vm?.expanded?.value = true
            binding.vm?.uiState = 1
            binding.bg.setOnClickListener(null)
            binding.clickToView.setOnClickListener(null)
            // The loop is cancelled before the exit, since both act on the cover and letter.
            repeateAnimator?.cancel()
            disappearAnimator1?.start() ?: showContentNow()
        }
        binding.clickToView.setOnClickListener {
            binding.vm?.expanded?.value = true
            binding.vm?.uiState = 1
            binding.clickToView.setOnClickListener(null)
            binding.bg.setOnClickListener(null)
            repeateAnimator?.cancel()
            disappearAnimator1?.start() ?: showContentNow()
        }
        // Rows are rebuilt from scratch; items that are neither JapaneseWord nor Word produce no
        // row.
        binding.words.removeAllViews()

        vm.words.forEach {

            // JapaneseWord is tested first, so an item matching both types gets the
            // GrammarWordView form.
            if (it is JapaneseWord) {
                val grammarWordView = GrammarWordView(context)
                grammarWordView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(10)
                }
                grammarWordView.setDisplayWord(it)
                binding.words.addView(grammarWordView)
            } else if (it is Word) {
                val grammarWordView = JaGrammarWordView(context)
                grammarWordView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpIntToPx(10)
                }
                grammarWordView.setDisplayWord(it)
                binding.words.addView(grammarWordView)
            }
        }
        // With no words, the list and its icon header are both hidden instead of showing an empty
        // section.
        if (vm.words.isEmpty()) {
            setGone(binding.words)
            setGone(binding.wordsIconLayout)

        } else {
            show(binding.words)
            show(binding.wordsIconLayout)
        }
        // The model must be on the binding before applySentences below, which reads it back from
        // binding.vm.
        binding.vm = vm
        // Each newline-separated line becomes its own text view, 20dp apart; text with no newline
        // gives one view, and an empty explanation still yields one empty view.
        val lines = vm.explain.split("\n")
        binding.contentLayout.removeAllViews()
        lines.forEach { line ->
            val textView = createTextView(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpIntToPx(20)
            }
            textView.layoutParams = params
            @ColorInt val highlightColor = getThemeColor(textView.context, R.attr.colorTextPrimary)
            // applyStyle gives its styled parts the primary colour in bold, while the rest of the
            // line keeps the secondary colour set below.
            val text = line.applyStyle(highlightColor, ColorStyle().apply { bold = true })
            textView.text = text
            textView.textSize = 16f
            textView.setTextColor(getThemeColor(textView.context, R.attr.colorTextSecondary))
            binding.contentLayout.addView(textView)
        }
        applySentences()
        binding.lifecycleOwner = context as LifecycleOwner
        // Scales and alphas are reset explicitly because an earlier bind or animation on this view
        // may have left them shrunk or faded; a uiState other than -1, 0 or 1 changes nothing
        // here.
        if (vm.uiState == 0) {
            show(binding.letter)
            show(binding.bg)
            show(binding.cover)
            show(binding.clickToView)
            setGone(binding.grammarContentLayout)
            binding.bg.scaleX = 1f
            binding.bg.scaleY = 1f
            binding.bg.alpha = 1f
            binding.cover.scaleX = 1f
            binding.cover.scaleY = 1f
            binding.cover.alpha = 1f
            binding.letter.scaleX = 1f
            binding.letter.scaleY = 1f
            binding.letter.alpha = 1f
            binding.clickToView.alpha = 1f
            // This starts the loop only if buildAnimations ran earlier on this view; otherwise the
            // idle cover stays still.
            repeateAnimator?.start()
        } else if (vm.uiState == 1) {
            repeateAnimator?.cancel()
            setGone(binding.letter)
            setGone(binding.bg)
            setGone(binding.cover)
            setInvisible(binding.clickToView)
            show(binding.grammarContentLayout)
        } else if (vm.uiState == -1) {
            binding.bg.scaleX = 0f
            binding.bg.scaleY = 0f
            binding.bg.alpha = 1f
            binding.cover.scaleX = 0f
            binding.cover.scaleY = 0f
            binding.cover.alpha = 1f
            binding.letter.scaleX = 0f
            binding.letter.scaleY = 0f
            binding.letter.alpha = 1f
            binding.clickToView.alpha = 1f
            show(binding.letter)
            show(binding.bg)
            show(binding.cover)
            show(binding.clickToView)
            setGone(binding.grammarContentLayout)
            repeateAnimator?.cancel()
            buildAnimations()
        }

    }

    /**
     * Both stay null until buildAnimations runs and are replaced on each call, which is why every
     * use goes through a null-safe call.
     */
    var disappearAnimator1: AnimatorSet? = null
    var repeateAnimator: AnimatorSet? = null

    /**
     * Reaches the same end state as the two-step exit, without animation, for when no exit
     * animator exists.
     */
    private fun showContentNow() {
        setGone(binding.letter)
        setGone(binding.bg)
        setGone(binding.cover)
        setInvisible(binding.clickToView)
        show(binding.grammarContentLayout)
    }

    /**
     * Resumes the loop when an idle card returns to the window; detaching cancels it so an
     * infinite animator does not keep running for a view that is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding.vm?.uiState == 0) repeateAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        repeateAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Builds three phases: a 400ms grow-in for bg, cover and letter started at once, a 2000ms loop
     * stored in repeateAnimator, and a two-step exit stored in disappearAnimator1. Only the
     * entrance is started here; the entrance listener starts the loop and the tap handlers start
     * the exit.
     */
    fun buildAnimations() {
        val bgIn =
            AnimatorFactory.animateScaleFloats(400, binding.bg, true, true, 0f, 1.1f, 1f)
        val iconIn =
            AnimatorFactory.animateScaleFloats(400, binding.cover, true, true, 0f, 1.1f, 1f)
        val flagIn =
            AnimatorFactory.animateScaleFloats(400, binding.letter, true, true, 0f, 1.1f, 1f)


        // Keyframes at fractions 0, 0.5 and 1 move from 0 to 5dp and back, so each 2000ms cycle
        // ends at rest and repeats join without a jump.
        val keyframe1: Keyframe = Keyframe.ofFloat(0f, 0f)
        val keyframe2: Keyframe = Keyframe.ofFloat(0.5f, dpIntToPx(5).toFloat())
        val keyframe3: Keyframe = Keyframe.ofFloat(1f, 0f)
        val iconRepeat =
            AnimatorFactory.animateTranslationKeyframes(
                2000,
                binding.cover,
                false,
                true,
                keyframe1,
                keyframe2,
                keyframe3
            )
        val flagRepeat =
            AnimatorFactory.animateTranslationKeyframes(
                2000,
                binding.letter,
                false,
                true,
                keyframe1,
                keyframe2,
                keyframe3
            )

        val bgRepeat =
            AnimatorFactory.animateScaleFloats(2000, binding.bg, true, true, 1f, 1.04f, 1f)

        // Infinite repeat is set on each child animator, since an AnimatorSet has no repeat count
        // of its own.
        iconRepeat.repeatCount = ValueAnimator.INFINITE
        flagRepeat.repeatCount = ValueAnimator.INFINITE
        bgRepeat.repeatCount = ValueAnimator.INFINITE




        // First exit step, all over 400ms: the cover fades while sliding 40dp, and the click label
        // fades.
        val iconOut = AnimatorFactory.animateAlpha(400, binding.cover, 1f, 0f)
        val iconTranslationOut = AnimatorFactory.animateTranslation(
            400,
            binding.cover,
            false,
            0f,
            dpIntToPx(40).toFloat()
        )
        val titleOut = AnimatorFactory.animateAlpha(400, binding.clickToView, 1f, 0f)

        val flagOut = AnimatorFactory.animateAlpha(400, binding.letter, 1f, 0f)
        val bgOut = AnimatorFactory.animateAlpha(400, binding.bg, 1f, 0f)
        val flagScale = AnimatorFactory.animateScaleFloats(400, binding.letter, true, true, 1f, 1.2f)

        // Second exit step, started from the first one's end: the letter and background fade while
        // the letter grows to 1.2x, then the content replaces them.
        val animSet2 = AnimatorSet().apply {
            playTogether(flagOut, bgOut, flagScale)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setGone(binding.letter)
                        setGone(binding.bg)
                        show(binding.grammarContentLayout)

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                }
            )
        }
        val coverAnimatorSet = AnimatorSet().apply {
            playTogether(iconOut, titleOut, iconTranslationOut)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Hiding the cover and label here leaves only the letter and background
                        // for the second step to animate.
                        setGone(binding.cover)
                        setInvisible(binding.clickToView)
                        // Swallow further clicks on the hidden label
                        binding.clickToView.setOnClickListener { }
                        animSet2.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                }
            )
        }
        disappearAnimator1 = coverAnimatorSet
        val animatorSet2 = AnimatorSet().apply {

            playTogether(iconRepeat, flagRepeat, bgRepeat)
        }
        repeateAnimator = animatorSet2
        // The entrance set is not kept in a field; it starts at once and reports back only through
        // its listeners.
        AnimatorSet().apply {
            playTogether(
                bgIn,
                iconIn,
                flagIn
            )
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The entrance has ended; unless the card was tapped meanwhile, the idle state is
                // recorded and the looping bob and pulse begin.
                override fun onAnimationEnd(animation: Animator) {
                    if (binding.vm?.uiState != 1) {
                        binding.vm?.uiState = 0
                        repeateAnimator?.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.vm?.uiState = 0
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        }.start()
    }
}
