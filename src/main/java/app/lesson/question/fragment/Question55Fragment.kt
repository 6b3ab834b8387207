/*
 * Runs a sentence-assembly question: a SentenceQuestionViewModel built from the question's
 * PicSentenceSet supplies key words, tag words and a label map to CoreJointView. The button is
 * enabled only while the number of placed tag items equals the number of key words. The button
 * calls getStatusTone. getStatusWrong locks the view, checks the arranged answer, attaches the
 * result panel and plays the sounds.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q55Binding
import app.exercise.model.PicSentenceSet
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceQuestionViewModel
import com.dorsara.cn.R
import com.dorsara.cn.ui.lesson.core.ui.CoreJointView

class Question55Fragment<T: WordItem> : BaseQuestionFragment<T>() {

    /**
     * If question is null, the cast of a null model to the non-null PicSentenceSet type throws,
     * and it throws as well for any other model type.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy: Lazy<SentenceQuestionViewModel<T>> = lazy {
        ViewModelProvider(this, SentenceQuestionViewModel.Factory(activity.resourceRepo,question?.model as PicSentenceSet<T>)).get(SentenceQuestionViewModel::class.java) as SentenceQuestionViewModel<T>
    }
    private val viewModel: SentenceQuestionViewModel<T> get() = viewModelLazy.value

    private lateinit var binding: Q55Binding

    private fun onBackClicked(view: View) {
        getStatusTone()
    }
    override fun getStatusWrong(): AnswerState {
        // Clicks are locked before the answer is read, so the arrangement cannot change while it
        // is checked.
        binding.jointView.lockClick = true
        val result = viewModel.checkAnswer(binding.jointView.answer)


        context?.let {
            val t =viewModel.buildResult(it, result)
            // The panel is skipped when no context is available, but the result is still returned.
            attachCheckPanel(binding.main, t)
        }
        soundPoolManager?.playResult(result.isRight)
        playAnswerResource(viewModel.answerResource)


        return result

    }

    override fun getAnswer(): String {
        return viewModel.answer
    }

    override fun createQuestionView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_q55,
            parent,
            false
        )
        binding.qvm = viewModel
        // The cast throws if the host context is not a LifecycleOwner; binding updates follow the
        // activity's lifecycle.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.jointView.repo = viewModel.repo
        binding.jointView.lineNum = 1
        binding.jointView.setScrollView(binding.scrollView)
        binding.jointView.bindData(
            false,
            viewModel.keysStyleWords,
            viewModel.tagsStyleWords,
            viewModel.key2WordLabelMap
        )
        binding.jointView.tagItemsCountChangeCallback = object :
            CoreJointView.OnTagCountChangedListener {
            override fun onCountChanged(count: Int) {
                // With 4 key words, the button is enabled only at a count of exactly 4; 3 or 5
                // disables it.
                viewModel.setButtonEnabled(count == viewModel.keysStyleWords.size)
            }

        }
    }



    /**
     * Accepts every question; the model type is checked only when the view model is first built.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
