/*
 * Runs a typing question in which the learner spells a word's kana reading with a shuffled
 * on-screen kana keyboard and a delete key. isQuestionSupported resets the input state and keeps
 * the word model. onQuestionViewReady then shows the word, builds the list of accepted readings
 * and the keys, and watches the field so the submit state follows whether it holds text.
 * getStatusWrong checks the typed text against the accepted readings, opens a result panel whose
 * speaker opens the word's lesson detail, and plays the result sound.
 */
package app.lesson.question.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dorsara.cn.R
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.course.model.WordItem
import app.lesson.model.BelvoLiaQuestion
import app.exercise.model.WordQuestion as T3033Model
import app.japanese.words.JapaneseWord
import app.ui.util.dpIntToPx
import app.ui.util.setTextLocaleJapan
import app.ui.util.shuffledCopy
import app.databinding.FragmentQ3033Binding
import app.lesson.download.LearnBookManager
import app.quiz.viewmodel.ButtonStateViewModel
import app.errorreport.AnswerViews
import app.errorreport.KanaKeyboardHelper
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import app.ui.keyboard.KeyboardItem

class KanaTypingFragment<T: WordItem>: BaseQuestionFragment<T>(){

    /**
     * Set only in isQuestionSupported; while it is null, the view setup and answer panel add
     * nothing and getAnswer returns "".
     */
    private var questionModel:T3033Model? = null
    private val inputState = ButtonStateViewModel()
    private lateinit var binding: FragmentQ3033Binding
    /**
     * Accepted readings: the hiragana of each pronunciation, followed by the word's own hiragana.
     * Duplicates do not change the contains check in getStatusWrong.
     */
    private var items :MutableList<JapaneseWord> = mutableListOf()
    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        inputState.postState(
            ButtonState()
        )
        if(question.model is T3033Model){
            this.questionModel = question.model as T3033Model
        }
        return this.questionModel!=null
    }



    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q3033, container, false)
        binding.qvm = inputState
        binding.lifecycleOwner = this
        return binding.main
    }

    override fun onQuestionViewReady() {

        questionModel?.let {
            binding.question.setTextLocaleJapan()
            binding.question.text = it.word.text

            // Example: pronunciations with hiragana "a" and "b" and a word hiragana of "c" give
            // items a, b, c. addAll appends to whatever the list already holds.
            items.addAll(
                (it.word.prons.map { it.hiragana } + it.word.hiragana).map {
                    JapaneseWord().apply { text = it }
                }

            )
            val keys =  KanaKeyboardHelper.buildKeyboardKeys("",true, null, items, true)

            addKeyButtons(
               keys
            )
            binding.inputLayout.setText("")
            binding.inputLayout.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    // Submit turns on with the first character and turns off again once the field
                    // is empty.
                    inputState.updateState(text.isNotEmpty())
                }
            })
            // This button does not clear the field: it disables the input state and hands off to
            // getStatusTone.
            binding.lessonButton.setOnClickListener(this::onClearClick)
            binding.inputLayout.requestFocus()

        }

    }
    private fun addKeyButtons(keys: List<String>) {
        val ctx = context
        // With no attached context or no keys, the method returns early and any existing key views
        // stay in place.
        if (ctx == null || keys.isEmpty()) return
        binding.keyboardFlowLayout.removeAllViews()
        // A fresh random order on each build means a key's position gives no hint. Every key is a
        // fixed 56 dp square.
        keys.shuffledCopy().forEach {item ->
            KeyboardItem(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
                contentForKey = item
                type = 0
                setOnClickListener { view ->
                    onKeyClick(this, view)
                }
                binding.keyboardFlowLayout.addView(this)
            }
        }
        // delete key
        KeyboardItem(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(56.dpIntToPx(), 56.dpIntToPx())
            // Type 1 marks this tile as the delete key. Because it is added after the loop, it
            // always sits last, after the shuffled kana.
            type = 1
            setOnClickListener { view ->
                onInputClick(view)
            }
            binding.keyboardFlowLayout.addView(this)
        }
    }
    private fun onKeyClick(k: KeyboardItem, view: View){
        // While isLocked() reports true, taps leave the field unchanged.
        if (!isLocked()) {
            KanaKeyboardHelper.insertText(binding.inputLayout, k.contentForKey)

        }

    }
    private fun onInputClick(view: View){
        if (!isLocked()) {
        KanaKeyboardHelper.deleteText(binding.inputLayout)
        }
    }
    private fun onSoundClick(view: View){
        questionModel?.word?.uid?.let {
            LearnBookManager.openLessonDetail(it)
        }
    }
    private fun onClearClick(view: View){

        inputState.markDisabled()
        getStatusTone()

    }

    fun createAnswerPanel(context: Context,  answerState: AnswerState): CheckPanelContent{
        val view = SentenceView(context)
        questionModel?.word?.let {
            AnswerViews.addWordDetail(
                requireContext(),
                it,
                view
            )
        }
        // The resource is looked up by the word's romaji, and only the first match is used as the
        // panel audio (null when there is none).
        val image = activity.resourceRepo.createWordItems(
            questionModel?.word?.romaji
        ).firstOrNull()
        return CheckPanelContent(view = view, answerState = answerState, audio = image)

    }

    override fun getAnswer(): String {
        return questionModel?.word?.hiragana?:""
    }

    override fun getStatusWrong(): AnswerState {
        // The answer is right only when the typed text exactly equals one of the accepted
        // readings. For example, with items a, b, c, typing "b" gives the default AnswerState, and
        // typing "ab" gives STATUS_WRONG.
        val answer = if(items.map { it.text }.contains(binding.inputLayout.text.toString())) AnswerState() else AnswerState(
            false,
            AnswerState.STATUS_WRONG
        )
        // Hides the cursor once the answer has been checked.
        binding.inputLayout.isCursorVisible = false
        context?.let{context->
            createCheckPanel(
                binding.main, createAnswerPanel(context, answer), ShowFlags(
                    showSpeaker = true,
                    showFeedBack = true,
                    showKpEntry = true
                )
            )?.binding?.run {
                // The panel's speaker opens the word's lesson detail rather than playing audio
                // here.
                audioLayout.setOnClickListener(this@KanaTypingFragment::onSoundClick)
            }
        }
        soundPoolManager?.playResult(answer.isRight())
        return answer
    }

}
