/*
 * Shows one tappable bubble for each entry of the view model's keysStyleWords map, next to the
 * current sentence word, and lets the learner pick one bubble before checking. onQuestionViewReady
 * wires the check button and calls renderWordBubbles, which adds one StyleWordLayout per map entry
 * in iteration order. A tap goes to selectBubble, which updates both the child view and the map
 * value at that position. getStatusWrong then collects words from the map states and grades them.
 * Map order and powerFlowLayout child order must stay aligned, because positions link the two.
 */
package app.lesson.question.fragment

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.course.model.WordItem
import app.data.state.AnswerState
import app.databinding.Q26Binding
import app.exercise.model.BlankIndexQuestion
import app.lesson.model.BelvoLiaQuestion
import app.quiz.viewmodel.SentenceQuestionViewModel2
import app.ui.widget.StyleWordLayout
import app.util.WordLayouts
import com.dorsara.cn.R

class WordBubbleFragment<T : WordItem> : BaseQuestionFragment<T>() {
    private lateinit var binding: Q26Binding

    /**
     * Built on first access, so question must already be set and its model must be a
     * BlankIndexQuestion; the cast to SentenceQuestionViewModel2<T> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: SentenceQuestionViewModel2<T> by lazy {
        val repo = lessonActivity.resourceRepo
        val model = this.question!!.model as BlankIndexQuestion<T>
        val factory = SentenceQuestionViewModel2.Factory(repo, model)
        ViewModelProvider(this, factory).get(SentenceQuestionViewModel2::class.java) as SentenceQuestionViewModel2<T>
    }

    private fun renderWordBubbles() {
        val ctx = context ?: return
        val data = viewModel.keysStyleWords ?: return
        // Cleared first so a second render does not append a duplicate set of bubbles.
        binding.powerFlowLayout.removeAllViews()
        var idx = 0
        data.entries.forEach { row ->
            val view = StyleWordLayout(ctx)
            view.setType(1)
                .applyState(row.value)
                .bindModel(row.key, row.value == 64 && allowShowWordBubble)
            // idx is one var shared by every click lambda, so reading it at tap time would give
            // the final count; the tag keeps each view's own position.
            view.tag = idx
            // A slot (1553) hides its card, so the tap is taken by the label itself.
            view.binding.root.setOnClickListener {
                // Once the question is locked, taps leave both the map and the views unchanged.
                if (isLocked()) return@setOnClickListener

                val targetIndex = view.tag as Int
                // Apply the new selection, then enable the check
                selectBubble(targetIndex)
                viewModel.setCheckEnabled(true)
            }
            binding.powerFlowLayout.addView(view)
            idx++
        }
    }

    private fun selectBubble(index: Int) {
        context ?: return
        val keysStyleWords = viewModel.keysStyleWords ?: return
        var i = 0
        keysStyleWords.entries.forEach { (key, value) ->
            if (i == index) {
                // A missing child is skipped, but the map value is still written.
                binding.powerFlowLayout.getChildAt(i)?.also {
                    if (it is StyleWordLayout) {
                        it.applyState(1)
                    }
                }
                keysStyleWords[key] = 1
            } else if (value == 1) {
                binding.powerFlowLayout.getChildAt(i)?.also {
                    if (it is StyleWordLayout) {
                        it.applyState(1553)
                    }
                }
                keysStyleWords[key] = 1553
            }
            i++
        }
    }

    private fun getWords(): List<WordItem> {
        val words = mutableListOf<WordItem>()
        viewModel.keysStyleWords.entries.forEach {
            // Keeps entries with bit 0x40 set or with state exactly 1; 1553 has that bit clear, so
            // a bubble moved away by selectBubble is left out.
            if (it.value and 0x40 > 0 || it.value == 1) {
                // An entry whose key has a null word contributes nothing.
                it.key.word?.also { word ->
                    words.add(word)
                }
            }
        }
        return words
    }

    override fun getStatusWrong(): AnswerState {
        val answerState = viewModel.checkAnswer(getWords())
        context?.also { ctx ->
            val answer = viewModel.createAnswerView(ctx, answerState)
            // The result panel is only built while a context is attached, but the sound and answer
            // audio still play.
            createCheckPanel(binding.main, answer)
        }
        soundPoolManager?.playResult(answerState.isRight)
        playAudio(viewModel.getAnswerResource())
        return answerState
    }

    override fun getAnswer(): String {
        return viewModel.getAnswer()
    }

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_q26, container, false)
        binding.qvm = viewModel
        // The hosting context must be a LifecycleOwner, or this cast throws.
        binding.lifecycleOwner = context as LifecycleOwner
        return binding.root
    }

    override fun onQuestionViewReady() {
        binding.lessonButton.apply {
            setOnClickListener {
                getStatusTone()
            }
        }
        renderWordBubbles()
        // Shows the sentence word at viewModel.index, using size 26 and an enSize of 16.
        binding.wordLayout.bindModel(WordLayouts.createWordComponent(viewModel.sentence.words[viewModel.index], size = 26f, enSize = 16f), false)
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        // Accepts any question; a model of the wrong type only fails later, when viewModel is
        // first read.
        return true
    }
}
