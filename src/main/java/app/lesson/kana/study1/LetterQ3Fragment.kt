/*
 * Runs a matching exercise by wiring the two selection LiveData of MatchViewModel to its matching
 * controller. A tap stores an index, the observers pass it on, and the controller's match listener
 * sets the states, plays the result sound and, 300 ms later, clears both selections. When every
 * left item is hidden, the button is enabled and the answer is submitted, which builds the
 * AnswerState from checkAnswer. The match listener uses binding, so inflateView must have run
 * before the first match.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.databinding.PrivaDorQ3Binding
import app.errorreport.MatchingController
import app.kana.lesson.ModelItem
import app.kana.model.LetterListExercise
import app.quiz.viewmodel2.MatchViewModel
import app.talraria.lesson.fragment.BaseLessonFragment
import app.ui.widget.MatchingItemView.MatchState
import com.dorsara.cn.R

/**
 * The letters heard matched with the letters (mid 3): a letter heard and a letter are picked; a right pair leaves
 * the columns, a wrong one shows red for a moment. Once every pair is matched, the page goes on.
 */
class LetterQ3Fragment : BaseQuestionFragment() {

    lateinit var binding: PrivaDorQ3Binding

    val q3Vm by lazy { ViewModelProvider(this)[MatchViewModel::class.java] }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ko_letter_q3_fragment, container, false)
        binding.questionVM = q3Vm
        // Each callback reads the tapped view's Int tag as the item index (see pick).
        binding.leftCallback = pick(q3Vm.leftSelect)
        binding.rightCallback = pick(q3Vm.rightSelect)
        binding.lifecycleOwner = this
        binding.confirmButton.setOnClickListener { submitAnswer() }
        return binding.root
    }

    /**
     * Tapping the index that is already selected stores -1, which the observers pass to the
     * controller as no selection. For example, with 2 selected, tapping 2 gives -1 and tapping 3
     * gives 3. Views without an Int tag are ignored.
     */
    private fun pick(side: MutableLiveData<Int?>) = object : BaseLessonFragment.ViewClickListener {
        override fun onViewClick(view: View) {
            (view.tag as? Int)?.let { side.value = if (side.value == it) -1 else it }
        }
    }

    override fun loadQuestion(question: ModelItem): Boolean {
        q3Vm.question = question.model as LetterListExercise
        q3Vm.repo = lessonActivity.resourceRepo
        // A null selection reaches the controller as -1.
        q3Vm.leftSelect.observe(this) { q3Vm.matchUtils.setLeftViewClicked(it ?: -1) }
        q3Vm.rightSelect.observe(this) { q3Vm.matchUtils.setRightViewClicked(it ?: -1) }
        q3Vm.matchUtils.setItematchingListener(object : MatchingController.MatchListener {
            override fun onMatch(isLeftViewClicked: Boolean, isTrue: Boolean, leftIndex: Int, rightIndex: Int, payload: Any?) {
                // Passes idle together with hidden for a right pair or wrong for a wrong one.
                q3Vm.matchUtils.updateStates(MatchState.STATE_IDLE, if (isTrue) MatchState.STATE_HIDDEN else MatchState.STATE_WRONG)
                soundPoolManager?.playResult(isTrue)
                // After 300 ms both selections are reset to -1 so the next pick starts with
                // neither side chosen. Only the left column's states are checked for completion.
                binding.root.postDelayed({
                    q3Vm.leftSelect.value = -1
                    q3Vm.rightSelect.value = -1
                    if (q3Vm.leftMatchItemState.all { it.state.value == MatchState.STATE_HIDDEN }) {
                        q3Vm.enableButton()
                        submitAnswer()
                    }
                }, 300)
            }
        })
        return q3Vm.hasQuestion()
    }

    override fun initView() {
    }

    /**
     * The answer state comes from the view model, and getAnswer reports an empty string.
     */
    override fun buildAnswer(): AnswerState = q3Vm.checkAnswer()

    override fun getAnswer(): String = ""
}
