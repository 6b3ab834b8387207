/*
 * Presents a sentence-blanks question that the user answers by placing word tags into blanks in a
 * CoreMutilpleJointWordsInputView. A BlankViewModel is built on first access from the question's
 * SentenceBlanks model. createQuestionView inflates and binds the layout. onQuestionViewReady then
 * fills the input view with the view model's sentence, words, blank indices and styles, and lets
 * the view's fill state drive button enablement. getStatusWrong locks the input, grades the view's
 * current scope, shows the result panel and plays feedback.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.FragmentQ50aBinding
import app.exercise.model.SentenceBlanks
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.BlankViewModel
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreMutilpleJointWordsInputView

open class JointWordsQuestionFragment2<T : WordItem> : BaseQuestionFragment<T>() {

    lateinit var binding: FragmentQ50aBinding
    var hideTrans = false

    /**
     * Runs on first access, so question and hostActivity must be ready by then; a null or
     * differently typed model makes the cast throw.
     */
    private val viewModelLazy = lazy {
        val factory = BlankViewModel.BlankViewModelFactory(hostActivity.resourceRepo, question?.model as SentenceBlanks<T>)
        ViewModelProvider(this, factory)[BlankViewModel::class.java] as BlankViewModel<T>
    }

    private val viewModel: BlankViewModel<T> by viewModelLazy


    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }

    override fun getAnswer(): String {
        return viewModel.answer
    }

    override fun getStatusWrong(): AnswerState {

        // Set before grading so the tags stay fixed while the result is shown.
        binding.jointWordsInputView.lockClick = true
        val rstTag = viewModel.checkAnswer(binding.jointWordsInputView.getScope())
        // The panel is built only while a context is attached; the sound and answer audio still
        // play without one.
        context?.let {
            val result = viewModel.buildResult(it, rstTag)
            createCheckPanel(binding.main, result)
        }

        soundPoolManager?.playResult(rstTag.isRight())

        playAudio(viewModel.answerResource)
        return rstTag
    }

    override fun createQuestionView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q50a, container, false)
        binding.qvm = viewModel
        // The binding observes with the host's lifecycle, so the context must implement
        // LifecycleOwner or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {

        binding.lessonButton.setOnClickListener {
            if (isLocked()) return@setOnClickListener
            goNext()
        }

        binding.jointWordsInputView.repo = viewModel.repo
        binding.jointWordsInputView.allowShowBubble = allowShowWordBubble
        binding.jointWordsInputView.bind(hideTrans, viewModel.sentence, viewModel.splitWords, viewModel.blankIndices, viewModel.keysStyleWords, viewModel.tagsStyleWords, viewModel.key2WordLabelMap)
        // The lesson button is enabled only while the view reports every blank filled.
        binding.jointWordsInputView.setTagItemsFilledCallback(object : CoreMutilpleJointWordsInputView.TagItemsFilledCallback {
            override fun onFilledChanged(filled: Boolean) {
                viewModel.setButtonEnabled(filled)
            }

        })
        binding.jointWordsInputView.setScrollView(binding.scrollView)

        // Each display-mode emission schedules a new measurement, including one delivered on
        // observing if a value is already held.
        DisplayManager.display.observe(viewLifecycleOwner) { displayMode ->
            adjustItemHeight()
        }
    }

    // Once laid out, uses the first item's measured height as the default item height
    private fun adjustItemHeight() {
        binding.jointWordsInputView.binding.tagLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so each request measures once instead of on every later layout
                // pass.
                binding.jointWordsInputView.binding.tagLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val firstItem = binding.jointWordsInputView.binding.tagLayout.getChildAt(0)
                val height = firstItem.measuredHeight
                binding.jointWordsInputView.binding.tagLayout.defaultItemHeight = height
            }
        })
    }
}
