/*
 * Shows a kana chart question and lets the user go on. The TableLesson reaches FeedbackViewModel
 * through acceptsQuestion, and createContentView reads it from there, so acceptsQuestion must run
 * before the view is built. The view picks one of two frame and recycler pairs by chartDisplay. It
 * builds one cell per kana with its romaji and hands the highlighted and unlocked cell indices to
 * KanaSimpleAdapter. The button calls submitAnswer, and createAnswer asks the view model to check
 * a null answer.
 */
package app.talraria.lesson.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.data.repository.TextStyles.StyledText
import app.data.state.AnswerState
import app.databinding.BindingAdapters
import app.databinding.FragmentTalraRiaQ7Binding
import app.kana.ToneHelper
import app.kana.grid.meme.KanaSimpleAdapter
import app.kana.lesson.ModelItem
import app.kana.lesson.TableLesson
import app.privador.viewmodel.FeedbackViewModel
import app.ui.util.show
import app.util.CourseManager
import com.dorsara.cn.R

/**
 * The kana chart of a lesson (mid 7): its kana five to a row with their romaji, the highlighted rows marked, the rows
 * not yet unlocked grey, in the expanded or the scrollable frame as the chart asks; Continue goes on.
 */
class TalraRiaQ7Fragment : BaseLessonFragment() {

    /**
     * Scoped to this fragment, so the question stored by acceptsQuestion is the one read when the
     * view is built.
     */
    val q7Vm by lazy { ViewModelProvider(this)[FeedbackViewModel::class.java] }

    lateinit var binding: FragmentTalraRiaQ7Binding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ja_kana_q7, container, false)
        val table = q7Vm.question
        // The expanded display shows scrollView and fills mainRecycler; any other display shows
        // frameContainer and fills secondRecycler.
        val expanded = table.chartDisplay == TableLesson.DISPLAY_EXPANDED
        (if (expanded) binding.scrollView else binding.frameContainer).show()
        val hiragana = table.chartType == TableLesson.JAKANATYPE
        // Each kana, in its hiragana or katagana form as chartType decides, is mapped to its
        // romaji; a text with no entry gets an empty romaji.
        val romaji = ToneHelper.filterTonesByNeed(CourseManager.getCurrentCourseId(), table.texts, hiragana)
            .associate { (if (hiragana) it.hiragana else it.katagana) to it.romaji }
        val cells = table.texts.mapIndexed { i, text -> StyledText.create(text, romaji[text] ?: "", i, false) }
        // Turns a row test into cell indices, with row = index / 5 to match the five grid columns.
        // For example, with 12 cells and unlockedToRow 2, cells 0 to 9 are unlocked and cells 10
        // and 11 are not.
        fun rows(row: (Int) -> Boolean) = cells.indices.filter { row(it / 5) }
        (if (expanded) binding.mainRecycler else binding.secondRecycler).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = KanaSimpleAdapter(requireContext(), cells, rows { it in table.highlightedRows }, rows { it < table.unlockedToRow })
        }
        BindingAdapters.setQuestionButtonState(binding.actionButton, q7Vm.buttonState.value)
        binding.actionButton.setOnClickListener { submitAnswer() }
        return binding.root
    }

    override fun createAnswer(): AnswerState = q7Vm.checkAnswer(null)

    override fun getAnswer(): String = ""

    override fun acceptsQuestion(question: ModelItem): Boolean {
        // The model must be a TableLesson or the cast throws; a null model keeps the question
        // already held.
        question.model?.let { q7Vm.question = it as TableLesson }
        return q7Vm.hasQuestion()
    }

    override fun onContentReady() {
    }
}
