/*
 * Shows an explanation card for a ComponentExercise (id, explanation, mnemonic text and first
 * image) with a continue button instead of a graded answer. isQuestionSupported stores the
 * exercise and posts an enabled continue state to the button view model. onQuestionViewReady then
 * fills the views from it and wires the button to continueQuestion. If that call order is broken,
 * model is null and the views stay unfilled. getStatusWrong only locks and returns a default
 * AnswerState, and getAnswer is always empty.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ3013Binding
import app.errorreport.ImageLoader
import app.exercise.model.ComponentExercise
import app.lesson.download.LearnBookManager
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.ButtonStateViewModel
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.getStatusBarHeight
import app.ui.util.setInvisible
import app.ui.util.show
import com.dorsara.cn.R

class Question3013Fragment<T: WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: FragmentQ3013Binding

    /**
     * Built with its constructor rather than through ViewModelProvider, so each fragment instance
     * gets a fresh one.
     */
    private val viewModel = ButtonStateViewModel()
    override fun getStatusWrong(): AnswerState {
        lockState()
        return AnswerState()

    }

    override fun createQuestionView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q3013,
            parent,
            false
        )
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // Returns contentFrame, not binding.root, as the question view.
        return binding.contentFrame
    }
    // If content and header don't fit together, anchor the header above the button; otherwise place the content below the top bar
    private fun adjustLayoutPosition() {
        // Heights are only valid after a layout pass, which is why this runs from a posted task.
        // For example, if dpIntToPx(69) gives 138 px, a 1200 px container with 700 px content and
        // a 400 px header gives 1100 > 1062, so the header is anchored above the button.
        val contentHeight = binding.contentLayout.height
        val headerHeight = binding.headerLayout.height
        val minHeight = dpIntToPx(69)
        if (contentHeight + headerHeight > binding.container.height - minHeight) {
            val layoutParams = binding.headerLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.button)
        } else {
            val layoutParams = binding.contentLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.BELOW, R.id.top)
        }
        // The added rules take effect only on the next layout pass.
        binding.container.requestLayout()
    }
    override fun onQuestionViewReady() {
        getStatusTone()
        model?.let { exercise ->

            binding.motherLocaleText.text = exercise.component.id
            binding.actionText.text = exercise.component.explanation
            binding.subtitleText.text = exercise.component.mnemonic?.text
            // Only the first image entry is used; an empty list loads nothing.
            val images = LearnBookManager.getResourceRepo().createImageEntries(exercise.component.mnemonic?.image)
            val first = images.firstOrNull()
            first?.let {
                ImageLoader.showOrDownloadGlide(requireContext(), binding.headImage, it.path, it.url)
            }
            if (exercise.component.isSingle) {
                binding.singleHint.show()
            } else {
                binding.singleHint.setInvisible()
            }
            // Posting waits until the views have been measured, so adjustLayoutPosition reads real
            // heights.
            binding.contentLayout.post {
                adjustLayoutPosition()
            }
            binding.lessonButton.setOnClickListener {
                onRetryClicked(it)
            }
        }


    }

    private fun onRetryClicked(it: View?) {
        continueQuestion()
    }

    /**
     * Assigned only when the model is a ComponentExercise, so a non-matching question leaves any
     * earlier value in place.
     */
    private var model: ComponentExercise? = null
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Posted on every check, whether or not the question turns out to be supported.
        viewModel.postState(ButtonState(ButtonState.STATE_ENABLE, ViewEffect.PressEffect(), R.string.btn_continue))
        (question.model as? ComponentExercise)?.let { any ->
            model = any
        }

        return model != null
    }
    override fun getAnswer(): String {
        return ""
    }
}
