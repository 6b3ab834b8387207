/*
 * Runs an animated intro question: a Lottie animation loaded from a resource file plays alongside
 * a first intro text, and a button reveals a second animation segment and text before the answer
 * is submitted. isQuestionSupported stores the model and sets the button to its reveal label.
 * createQuestionView binds the shared button-state view model. onQuestionViewReady then loads the
 * animation and wires the button, using stateShowAnwer to tell the first tap from later ones.
 * Whenever the animation file is missing, unreadable or fails to load, the view model is moved
 * straight to its checking state.
 */
package app.lesson.question.fragment

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.lesson.download.LearnBookManager
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.AnimationIntroQuestion
import app.databinding.FragmentQ3021Binding
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.logDebug
import app.util.FileUtils
import com.dorsara.cn.R

class AnimatedAnswerFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ3021Binding
    /**
     * Set only by isQuestionSupported. While it is null, onQuestionViewReady does nothing.
     */
    private var questionModel: AnimationIntroQuestion? = null

    private val viewModel = ButtonStateViewModel()

    /**
     * True until the first button tap. The first tap plays the second segment, and every later tap
     * submits.
     */
    var stateShowAnwer = true

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q3021,
            container,
            false
        )
        binding.vm = viewModel
        // Lets LiveData in the view model update the bound views while this fragment is active.
        binding.lifecycleOwner = this

        return binding.frameLayout
    }


    override fun onQuestionViewReady() {
        questionModel?.apply {

            // Only the first returned file is used. With no file, the button goes straight to
            // checking.
            val files = LearnBookManager.getResourceRepo().createImageItems(animation)

            try {
                files.firstOrNull()?.let { animationFile ->

                    val text = FileUtils.readFileText(animationFile.path)
                    binding.lottieAnimationView.setFailureListener {
                        // 动画加载失败：删除损坏的文件并直接进入检查状态
                        try {
                            FileUtils.deleteFile(animationFile.path)
                            viewModel.markChecking()
                        } catch (e: Exception) {
                            logDebug("runInTryCatch  ${e.message}")
                            e.printStackTrace()
                        }
                    }
                    binding.lottieAnimationView.setAnimationFromJson(text, null)
                    // Limits the first playback to end at the marker named "1", so onAnimationEnd
                    // fires after the intro segment.
                    binding.lottieAnimationView.setMaxFrame("1")
                    // The JSON composition is loaded by a task, so playback starts only once it is
                    // ready.
                    binding.lottieAnimationView.addLottieOnCompositionLoadedListener {
                        binding.lottieAnimationView.playAnimation()
                    }
                    binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Also runs when the second segment ends, which calls markChecking
                            // again.
                            viewModel.markChecking()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                } ?: run {
                    viewModel.markChecking()
                }


            } catch (e: Exception) {
                viewModel.markChecking()

            }

            binding.textView.text = intro1

            binding.lessonButton.setOnClickListener {
                if (stateShowAnwer) {
                    stateShowAnwer = false
                    viewModel.postState(
                        ButtonState(
                            ButtonState.STATE_ENABLE,
                            ViewEffect.PressEffect(),
                            R.string.btn_continue
                        )
                    )
                    binding.textView.text = intro2
                    // Replays only the span between markers "1" and "2", then ends at "2".
                    binding.lottieAnimationView.setMinAndMaxFrame("1","2",false)
                    binding.lottieAnimationView.playAnimation()

                } else {
                    // There is no answer to grade, so the result is always reported as false.
                    submitAnswer()
                    notifyAnswerResult(false)
                }
            }
        }
    }

    /**
     * Besides answering, this call resets the button to the enabled reveal label each time it
     * runs.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        viewModel.postState(
            ButtonState(
                ButtonState.STATE_ENABLE,
                ViewEffect.PressEffect(),
                R.string.flashcards_reveal
            )
        )
        if (question.model is AnimationIntroQuestion) {
            questionModel = question.model as AnimationIntroQuestion
        }
        // A model stored by an earlier call is not cleared, so it still counts here.
        return questionModel != null
    }

    override fun getAnswer(): String = ""

    override fun getStatusWrong(): AnswerState = AnswerState()
}
