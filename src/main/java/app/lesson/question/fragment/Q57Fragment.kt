/*
 * Presents a grouped-options sentence question whose state lives in SentenceViewModel2. A tap on
 * the adapter writes its position into curSelect. The observer then refreshes the option states,
 * redraws the list and enables the button. getStatusWrong stops further taps, lets the view model
 * check the answer, and then shows the result panel, plays the result sound and plays the answer
 * audio.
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
import app.databinding.FragmentQ57Binding
import app.exercise.model.GroupedOptionsQuestion
import app.lesson.adapter3.OptionClickCallback
import app.lesson.adapter3.SentenceOptionAdapter
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceViewModel2
import com.dorsara.cn.R

class Q57Fragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: FragmentQ57Binding

    /**
     * The view model is built lazily, so lessonActivity and question are read on first use in
     * createQuestionView; the cast requires the model to be a GroupedOptionsQuestion.
     */
    private val viewModelLazy = lazy {
        val repo = lessonActivity.resourceRepo
        val factory = SentenceViewModel2.Factory(repo, question?.model as GroupedOptionsQuestion<T>)
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, factory).get(SentenceViewModel2::class.java) as SentenceViewModel2<T>
    }
    private val viewModel by viewModelLazy

    private fun onCurSelectChanged(select: Int?) {
        viewModel.updateOptionStates()
        // The whole list is redrawn because updateOptionStates may change the state of any option,
        // not just the tapped one.
        binding.adapter?.notifyDataSetChanged()
        viewModel.enableButton()
    }

    private fun onSubmitClicked(v: View) {
        getStatusTone()
    }

    override fun getStatusWrong(): AnswerState {
        lockState()
        // Together with the isLocked check in the click callback, this keeps taps after checking
        // from changing curSelect.
        binding.adapter?.itemClickable = false
        val answerState = viewModel.checkAnswer()
        // The option states are updated with the result so the list can show right or wrong.
        viewModel.updateOptionStates(answerState.isRight)
        context?.let {
            val panelContent = viewModel.buildResult(it, answerState)
            createCheckPanel(binding.main, panelContent)
        }
        soundPoolManager?.playResult(answerState.isRight)
        playAudio(viewModel.getAnswerResource())
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.generateAnswerText()
    }

    override fun createQuestionView(inflater: LayoutInflater,  container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q57, container, false)
        binding.qvm = viewModel
        val adapter = SentenceOptionAdapter<T>(requireContext(), this)
        adapter.setOptionClickCallback(object : OptionClickCallback {
            override fun onOptionClick(position: Int, holder: SentenceOptionAdapter.SentenceViewHolder) {
                if (isLocked()) {
                    return
                }
                viewModel.curSelect.value = position
            }
        })
        adapter.setOptions(viewModel.options)
        binding.adapter = adapter

        // Bindings use the hosting activity as lifecycle owner, so they stay active
        // for the activity's lifetime rather than the fragment's.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        // Observing with viewLifecycleOwner needs the view to exist, which is why this happens
        // here and not in createQuestionView.
        viewModel.curSelect.observe(viewLifecycleOwner, ::onCurSelectChanged)
        binding.lessonButton.setOnClickListener(::onSubmitClicked)
    }

    /**
     * Every question is accepted here; the model type is enforced only by the cast when the view
     * model is first created.
     */
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return true
    }
}
