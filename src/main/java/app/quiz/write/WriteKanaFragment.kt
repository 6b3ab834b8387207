/*
 * Runs a quiz for writing two kana characters. acceptsQuestion loads char graphics for the first
 * two characters, and createContentView binds them to a left and a right char view, only one shown
 * at a time and switched by a horizontal slide. Each view's check callback keeps its first result;
 * once both views have reported, updateButtonStyles reveals the answer buttons and marks the left
 * one red if either check failed. The button the user presses sets result, which createAnswer
 * wraps. A looping pulse on the second-view button prompts the switch after the first check and
 * stops at the first switch.
 */
package app.quiz.write

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.databinding.FragmentDoubleKanaWriteBinding
import app.talraria.lesson.fragment.BaseLessonFragment
import app.kana.lesson.KanaItem
import app.kana.lesson.ModelItem
import app.kana.stats.PairQuizViewModel
import app.ui.util.getColorCompat
import app.ui.util.getScreenSize
import app.ui.util.getThemeColor
import app.ui.util.setGone
import app.ui.util.show
import app.ui.widget.AnimatorFactory
import app.ui.widget.AudioResourceHost
import com.dorsara.cn.R
import com.dorsara.cn.base.MainApp

class WriteKanaFragment : BaseLessonFragment() {
    lateinit var binding: FragmentDoubleKanaWriteBinding
    val q1Vm: PairQuizViewModel by lazy {
        ViewModelProvider(this).get(PairQuizViewModel::class.java)
    }

    /**
     * Set by a view's check callback and cleared when that view is reset. While set, display-level
     * changes skip that view.
     */
    var isView1Checked = false
    var isView2Checked = false

    /**
     * Selects which view the reset button acts on. The two switch buttons flip it.
     */
    var isCurrentSelectView1 = true

    /**
     * Holds the first check result for each view. It is null until that view reports and is never
     * overwritten after that, so a retry doesn't change the outcome.
     */
    var checkState1: Boolean? = null
    var checkState2: Boolean? = null

    /**
     * The value createAnswer returns. updateButtonStyles sets it true when both first checks
     * passed, and the lesson buttons overwrite it on submit.
     */
    var result = false

    /**
     * Lets the pulse on the second-view button start at most once. It is cleared when the pulse
     * starts or when the user switches views.
     */
    var animateNeverPlayed = true

    var animatorSet = AnimatorSet()
    var animatorBackSet = AnimatorSet()

    var buttonAnimator = AnimatorSet()

    override fun autoPlay() {
        with(AudioResourceHost) { binding.wordAudio.playResource() }
    }

    /**
     * The left button submits a false answer and the right one a true answer, overriding any
     * result set by the checks.
     */
    override fun onContentReady() {
        binding.leftLessonButton.setOnClickListener {
            result = false
            submitAnswer()
        }
        binding.rightLessonButton.setOnClickListener {
            result = true
            submitAnswer()
        }
    }

    /**
     * Needs kana text of at least two characters, since indices 0 and 1 are read. It accepts only
     * when the view model holds a question and both graphics loaded; with a null model nothing is
     * loaded, and the answer rests on whatever the view model already holds.
     */
    override fun acceptsQuestion(question: ModelItem): Boolean {
        question.model?.let {
            val model = it as KanaItem
            q1Vm.question = model
            q1Vm.repo = hostActivity.resourceRepo
            q1Vm.loadCharGraphics(model.kana.text[0].toString(), model.kana.text[1].toString())
        }
        return q1Vm.isQuestionLoaded() && q1Vm.getCharGraphic1() != null && q1Vm.getCharGraphic2() != null
    }

    /**
     * buttonAnimator repeats forever, so it is cancelled here to stop it running after the views
     * are gone. The char views are reset only if createContentView ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        buttonAnimator.cancel()
        if (this::binding.isInitialized) {
            binding.leftCharView.resetCharView()
            binding.rightCharView.resetCharView()
        }
    }

    override fun createAnswer(): AnswerState {
        return AnswerState(result)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_double_kana_write, container, false)
        // The right view starts one screen width off to the right. The forward set slides left out
        // by that width and right in to 0, and the back set reverses both. On a 1080 px screen,
        // for example, left goes from 0 to -1080 while right goes from 1080 to 0 over 300 ms.
        val width = MainApp.getContext().getScreenSize().x.toFloat()
        binding.rightCharView.translationX = width
        val slideDuration = 300
        val animatorForward1 =
            AnimatorFactory.animateTranslation(slideDuration, binding.leftCharView, true, 0f, -width)
        val animatorForward2 =
            AnimatorFactory.animateTranslation(slideDuration, binding.rightCharView, true, width, 0f)
        animatorSet.playTogether(
            animatorForward1,
            animatorForward2
        )
        animatorSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.showFirstBtn.show()
                binding.showSecondBtn.setGone()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        val animatorBack1 = AnimatorFactory.animateTranslation(slideDuration, binding.leftCharView, true, -width, 0f)
        val animatorBack2 = AnimatorFactory.animateTranslation(slideDuration, binding.rightCharView, true, 0f, width)
        animatorBackSet.playTogether(animatorBack1, animatorBack2)
        animatorBackSet.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.showFirstBtn.setGone()
                binding.showSecondBtn.show()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        // Scale keyframes over the 2700 ms pulse: it dips to 0.8 at 270 ms, swells to 1.2 at 540
        // ms, settles to 1 at 810 ms and holds there until the cycle repeats.
        val kf0 = Keyframe.ofFloat(0f, 1f)
        val kf1 = Keyframe.ofFloat(0.1f, 0.8f)
        val kf2 = Keyframe.ofFloat(0.2f, 1.2f)
        val kf3 = Keyframe.ofFloat(0.3f, 1f)
        val kf4 = Keyframe.ofFloat(1f, 1f)

        val buttonAnimator1 = AnimatorFactory.animateScaleKeyframes(2700, binding.showSecondBtn, true, true, kf0, kf1, kf2, kf3, kf4)
        buttonAnimator1.repeatCount = ObjectAnimator.INFINITE
        buttonAnimator.play(buttonAnimator1)
        buttonAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animateNeverPlayed = false
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        // If either graphic is missing the block exits early, leaving the char views empty and the
        // check, reset and switch listeners unset.
        run {
            val charGraphic1 = q1Vm.getCharGraphic1() ?: return@run
            val charGraphic2 = q1Vm.getCharGraphic2() ?: return@run
            binding.leftCharView.setDatum(charGraphic1)
            binding.rightCharView.setDatum(charGraphic2)
            // Only the left view's first check is recorded. The pulse on the second-view button
            // starts only while the right view hasn't reported and the pulse has never run.
            binding.leftCharView.canCheckCB = { result: Boolean ->
                this.isView1Checked = true
                if (this.checkState1 == null) {
                    this.checkState1 = result
                    updateButtonStyles()
                    binding.leftWritingGrid.setInitialState(result)
                }

                if (this.checkState2 == null && this.animateNeverPlayed) {
                    this.buttonAnimator.start()
                }

                binding.leftWritingGrid.setBold(true)
                binding.leftWritingGrid.setEmphasized(true)
                binding.rightWritingGrid.setEmphasized(false)
            }
            binding.rightCharView.canCheckCB = { result: Boolean ->
                this.isView2Checked = true
                if (this.checkState2 == null) {
                    this.checkState2 = result
                    updateButtonStyles()
                    binding.rightWritingGrid.setInitialState(result)
                }
                binding.rightWritingGrid.setBold(true)
                binding.leftWritingGrid.setEmphasized(false)
                binding.rightWritingGrid.setEmphasized(true)
            }
            binding.leftWritingGrid.setText(q1Vm.question.kana.text[0].toString())
            binding.rightWritingGrid.setText(q1Vm.question.kana.text[1].toString())
            binding.titleText.setText(q1Vm.question.kana.romaji)

            binding.leftWritingGrid.setEmphasized(true)
            binding.leftWritingGrid.setBold(false)

            binding.rightWritingGrid.setEmphasized(false)
            binding.rightWritingGrid.setBold(false)

            val kanaAudios = hostActivity.resourceRepo.createKanaItems(q1Vm.question.kana.romaji)
            binding.wordAudio.resource = kanaAudios.firstOrNull()

            // Restarts whichever view is shown and clears its checked flag so display-level
            // changes apply to it again. Its recorded first result stays.
            binding.semiSquareButton.setOnClickListener {
                if (this.isCurrentSelectView1) {
                    binding.leftWritingGrid.setBold(false)
                    binding.leftWritingGrid.setEmphasized(true)
                    binding.rightWritingGrid.setEmphasized(false)
                    this.isView1Checked = false
                    binding.leftCharView.resetAndStart()
                } else {
                    binding.rightWritingGrid.setBold(false)
                    binding.rightWritingGrid.setEmphasized(true)
                    binding.leftWritingGrid.setEmphasized(false)
                    this.isView2Checked = false
                    binding.rightCharView.resetAndStart()
                }
            }
            binding.displayLevelButton.changeCallback = {
                if (!this.isView1Checked) binding.leftCharView.applyDisplayMode()
                if (!this.isView2Checked) binding.rightCharView.applyDisplayMode()
            }
            binding.showFirstBtn.setOnClickListener {
                this.isCurrentSelectView1 = true
                this.animatorBackSet.start()
                binding.rightWritingGrid.setEmphasized(false)
                binding.leftWritingGrid.setEmphasized(true)
            }
            binding.showSecondBtn.setOnClickListener {
                this.isCurrentSelectView1 = false
                this.animatorSet.start()

                // Switching views counts as seeing the prompt, so the pulse stops and the cleared
                // flag keeps it from starting again.
                if (this.buttonAnimator.isRunning) {
                    this.animateNeverPlayed = false
                    this.buttonAnimator.cancel()
                    this.buttonAnimator.end()
                }

                binding.leftWritingGrid.setEmphasized(false)
                binding.rightWritingGrid.setEmphasized(true)
            }
        }
        context?.let {
            binding.wordAudio.defaultTintColor = it.getThemeColor(R.attr.colorThemePrimary)
            binding.wordAudio.animationTintColor = it.getThemeColor(R.attr.colorThemePrimary)
        }
        binding.wordAudio.setOnClickListener {
            with(AudioResourceHost) { binding.wordAudio.playResource() }
        }
        return binding.root
    }

    /**
     * Returns the whole kana text, both characters included, as the expected answer.
     */
    override fun getAnswer(): String {
        return q1Vm.question.kana.text
    }

    /**
     * Waits until both views have reported. result only ever turns true here; one failed check,
     * such as true and false, leaves it false, which colours the left lesson button red and gives
     * the right one the holo background.
     */
    private fun updateButtonStyles() {
        if (this.checkState1 == null || this.checkState2 == null)
            return

        if (this.checkState1 == true && this.checkState2 == true) {
            this.result = true
        }

        binding.checkLayout.show()
        context?.also {
            if (!this.result) {
                binding.leftLessonButton.setTextColor(it.getColorCompat(R.color.colorWhite))
                binding.leftLessonButton.setBackgroundResource(R.drawable.bg_main_btn_red)

                binding.rightLessonButton.setTextColor(it.getThemeColor(R.attr.colorMainOnSurface))
                binding.rightLessonButton.setBackgroundResource(R.drawable.bg_main_btn_holo)
            }
        }
    }
}
