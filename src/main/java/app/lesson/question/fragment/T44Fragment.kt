/*
 * Runs a sentence-assembly question whose state lives in a WordPickViewModel, built from the
 * activity's resource repo and the question's model. onQuestionViewReady loads the view model's
 * key and tag words into the joint view. Submit stays enabled only while at least one tag item is
 * placed. getStatusWrong locks the view, lets the view model check the assembled answer, then
 * shows the result panel and plays the result sound and the answer audio.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dorsara.cn.R
import app.data.state.AnswerState
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.SentenceOptionsExercise as T44Model
import app.databinding.Q44Binding
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView
import app.quiz.viewmodel.WordPickViewModel

class T44Fragment<T: WordItem> : BaseQuestionFragment<T>() {

    /**
     * The view model is created on first access, so question must already be set by then; the cast
     * throws on a null or differently typed model.
     */
    private val viewModelLazy = lazy {
        val repo = activity.resourceRepo
        val exercise = question?.model as T44Model<T>
        ViewModelProvider(this@T44Fragment, WordPickViewModel.WordPickViewModelFactory(repo, exercise))[WordPickViewModel::class.java] as WordPickViewModel<T>
    }
    private val viewModel get() = viewModelLazy.value

    private lateinit var binding: Q44Binding


    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Every question is accepted here, so the model's type is enforced only by the cast in
        // viewModelLazy.
        return true
    }

    override fun getStatusStandard() {
        super.getStatusStandard()
        // Stops any playing video when the question returns to its standard state.
        binding.videoView.stop()
    }

    override fun getAnswer(): String {
        return viewModel.answer
    }

    override fun getStatusWrong(): AnswerState {
        // Locking before the check means the arrangement cannot change after it has been
        // evaluated.
        binding.jointView.setLockClick(true)
        val answer = viewModel.checkAnswer(binding.jointView.answer)
        context?.let {
            createCheckPanel(binding.main, viewModel.buildResultView(it, answer))
        }

        soundPoolManager?.playResult(answer.isRight())
        playAudio(viewModel.answerResource)
        return answer
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate<Q44Binding>(inflater, R.layout.fragment_q44, container, false).apply {
            qvm = viewModel
            // The binding observes with the hosting context as lifecycle owner, not with this
            // fragment.
            lifecycleOwner = context as LifecycleOwner
        }
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.setOnClickListener(this::onBackClick)
        binding.jointView.run {
            setRepo(viewModel.repo)
            setLineNum(1)
            setScrollView(binding.scrollView)
            bindData(
                false,
                viewModel.keysStyleWords, viewModel.tagsStyleWords, viewModel.key2WordLabelMap
            )
            setTagItemsCountChangeCallback(object : CoreJointView.OnTagCountChangedListener {
                override fun onCountChanged(count: Int) {
                    // An empty arrangement (count 0) disables submit.
                    viewModel.setSubmitEnabled(count != 0)
                }
            })
        }
    }



    private fun onBackClick(view: View) {
        // The back button only hands off to getStatusTone.
        getStatusTone()
    }

}
