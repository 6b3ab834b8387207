/*
 * Shows a review page that nothing is checked against: a list of highlighted info texts and a grid
 * of letters with their roman readings and audio. loadQuestion puts a LettersTextsModel into the
 * fragment's ReviewViewModel, and initView builds both sections from it, so it depends on the
 * binding from inflateView and the question from loadQuestion. buildAnswer returns a default
 * AnswerState and getAnswer an empty string, so pressing the lesson button just calls submitAnswer
 * to move on.
 */
package app.lesson.kana.study1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.state.AnswerState
import app.data.repository.ColorStyle
import app.kana.model.LettersTextsModel
import app.kana.lesson.ModelItem
import app.databinding.PrivaDorQ7FragmentBinding
import app.quiz.viewmodel2.ReviewViewModel
import app.ui.util.createTextView
import app.ui.util.dpIntToPx
import app.ui.util.getThemeColor
import app.ui.util.parseHighlight
import app.ui.util.show
import app.ui.sentence.KoMetaPicAdapter
import com.dorsara.cn.R
import com.dorsara.cn.widget.language.ko.KoMetaPicCell

class Q7LetterFragment : BaseQuestionFragment() {

    lateinit var binding: PrivaDorQ7FragmentBinding

    /**
     * Scoped to this fragment; holds the question given by loadQuestion.
     */
    val s7Vm: ReviewViewModel by lazy {
        ViewModelProvider(this).get(ReviewViewModel::class.java)
    }

    /**
     * Nothing is graded here, so a default state is returned.
     */
    override fun buildAnswer(): AnswerState {
        return AnswerState()
    }

    override fun inflateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_ko_letter_q7,
                viewGroup,
                false
            )

        fun onNextClicked(view: View?) {
            submitAnswer()
        }

        // The button only submits; buildAnswer supplies the empty result.
        binding.lessonButton.setOnClickListener {
            onNextClicked(it)
        }
        return binding.root
    }

    /**
     * Does nothing when the fragment is detached; otherwise it clears the container so repeat
     * calls do not duplicate texts, then adds one full-width TextView per string with a 20dp top
     * gap.
     */
    private fun fillInfoTexts(container: ViewGroup, info: List<String>) {
        context?.let { context ->
            container.removeAllViews()
            info.forEach { str ->
                val textView = context.createTextView()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // 宽度占满父容器
                    LinearLayout.LayoutParams.WRAP_CONTENT   // 高度自适应内容
                ).apply {
                    topMargin = dpIntToPx(20) // 设置顶部边距
                }
                textView.apply {
                    layoutParams = params
                    val colorAccent = context.getThemeColor(R.attr.colorQuestionPrimary)
                    // Highlighted parts are drawn bold in the theme's question colour; the rest
                    // uses the secondary text colour.
                    text = str.parseHighlight(
                        colorAccent, ColorStyle().apply { bold = true }
                    )
                    // Adds 20 percent extra line height for multi-line texts.
                    setLineSpacing(1f, 1.2f)
                    textSize = 16f
                    setTextColor(context.getThemeColor(R.attr.colorTextSecondary))
                }
                container.addView(textView)
            }
        }
    }

    /**
     * Builds one grid item per letter with its text, roman reading and first kana audio item.
     */
    private fun fillKanaCells(metaPicCell: KoMetaPicCell) {
        if (context == null) return
        val letterList = s7Vm.question.letters
        val items = ArrayList<KoMetaPicAdapter.Item>(letterList.size).also { list ->
            letterList.forEach { letterUnit ->
                val text = letterUnit.text
                val roman = letterUnit.roman
                val audio =
                    lessonActivity.resourceRepo.createKanaItems(letterUnit.roman).firstOrNull()
                list.add(
                    KoMetaPicAdapter.Item(
                        null,
                        txt = text,
                        subTxt = roman,
                        res = audio
                    )
                )
            }
        }
        // The span count equals the letter count, so three letters give a span count of three.
        metaPicCell.setupGrid(
            viewLifecycleOwner,
            isVoule = false,
            repo = lessonActivity.resourceRepo,
            spanCount = letterList.size,
            data = items
        )
    }

    override fun initView() {
        // Reveals the expanded layout, then fills it; this needs the question that loadQuestion
        // stored.
        binding.expandedLayout.show()
        fillInfoTexts(binding.expandedInfoLayout, s7Vm.question.texts)
        fillKanaCells(binding.expandedKanaRv)
    }

    override fun loadQuestion(question: ModelItem): Boolean {
        // Throws if the model is null or of another type.
        s7Vm.question = question.model as LettersTextsModel
        return s7Vm.hasQuestion()
    }

    /**
     * No answer is collected on a review page.
     */
    override fun getAnswer(): String {
        return ""
    }
}
