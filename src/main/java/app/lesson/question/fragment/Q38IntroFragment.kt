/*
 * Shows an intro card for a KanjiCard question, with a Continue button that reports the answer as
 * true. The view model is built lazily from the question's model, so question must be set before
 * createQuestionView first touches it. The view then loads the character graphic, binds the intro
 * view and follows DisplayManager.display to update the word audio. onQuestionViewReady finally
 * makes Continue visible.
 */
package app.lesson.question.fragment

import app.errorreport.FuriganaRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.course.model.DisplayManager
import app.course.model.WordItem
import app.data.state.AnswerState
import app.exercise.model.KanjiCard
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.CharacterViewModel as WordIntroViewModel
import com.dorsara.cn.R
import app.databinding.Q38IntroFragmentBinding
class Q38IntroFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private lateinit var binding: Q38IntroFragmentBinding

    /**
     * The factory casts question's model to KanjiCard without a check, so a null model or any
     * other type fails on first access.
     */
    private val wordViewModel: WordIntroViewModel by lazy {
        ViewModelProvider(
            this,
            WordIntroViewModel.Factory(activity.resourceRepo, question?.model as KanjiCard)
        ).get(WordIntroViewModel::class.java)
    }

    override fun getStatusWrong(): AnswerState {
        return AnswerState()
    }

    override fun getAnswer(): String {
        return ""
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q38_intro, container, false)
        binding.qvm = wordViewModel
        binding.lifecycleOwner = context as LifecycleOwner
        wordViewModel.loadCharGraphic(FuriganaRenderer.textOf(wordViewModel.question.kanjiWord))
        // Observed with this fragment as the lifecycle owner; a null value is passed on as 0.
        DisplayManager.display.observe(this) {
            binding.introView.updateWordAudio(it ?: 0)
        }
        binding.introView.bind(wordViewModel.question.char, activity.resourceRepo)
        binding.lessonButton.setOnClickListener {
            getStatusTone()
            notifyAnswerResult(true)
        }
        return binding.root
    }

    override fun onQuestionViewReady() {
        // The view model starts with Continue gone (the writing page shows it once written); the intro shows it at once.
        wordViewModel.showContinue()
    }

    /**
     * Accepts every question, so a wrong model type only shows up at the view model's cast.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
