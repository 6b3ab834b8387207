/*
 * Runs a true/false question. Tapping a card stores the choice, highlights that card and enables
 * the check button. getStatusWrong locks the page, asks the model to check the choice, recolours
 * the chosen card by the result and shows a check panel holding a SentenceView.
 * isQuestionSupported must store the model before onQuestionViewReady, which does nothing without
 * it. A check with no card picked counts as wrong.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.Q2001Binding
import app.lesson.model.BelvoLiaQuestion
import app.reading.quiz.TextDisplayHelper
import app.theme.ViewEffect
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel

/**
 * Q2001: a reading-quiz true/false question about a sentence of words. The learner taps the true
 * or the false card, then confirms with the bottom button. Binding fields of fragment_q2001:
 * resultCard/resultText are the "true" card and its label, questionCard/promptText the "false"
 * card and its label, hintText the title, tagFlow the sentence.
 */
class TrueFalseFragment2<T : WordItem> : BaseQuestionFragment<T>() {

    private var model: ReadingLessonModel.TrueFalseQuestion<T>? = null
    private var binding: Q2001Binding? = null

    /**
     * Null until a card is tapped; reported as "null" then.
     */
    private var userAnswer: Boolean? = null

    override fun createQuestionView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val inflated = DataBindingUtil.inflate<Q2001Binding>(inflater, R.layout.fragment_q2001, container, false)
        inflated.lifecycleOwner = context as LifecycleOwner
        binding = inflated
        return inflated.root
    }

    override fun onQuestionViewReady() {
        // Returns early without a context, model or binding, which leaves the cards without
        // listeners.
        val context = this.context ?: return
        val question = model ?: return
        val b = binding ?: return

        b.hintText.setText(R.string.question_t2001)
        b.tagFlow.removeAllViews()
        // Each word keeps its own width, so the flow lays the statement out as one line of words.
        question.question.words.forEach {
            b.tagFlow.addView(TextView(context).apply {
                text = TextDisplayHelper.getQuestionText(context, it)
                setTextColor(context.getThemeColor(R.attr.colorTextPrimary))
                textSize = 24f
            }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        b.resultText.setText(R.string.correct)
        b.promptText.setText(R.string.wrong)
        // Check stays disabled until a card is picked.
        setSubmitEnabled(false)

        // The check button calls the base class's getStatusTone rather than getStatusWrong
        // directly.
        b.nextButton.setOnClickListener { getStatusTone() }
        b.resultCard.setOnClickListener { choose(true) }
        b.questionCard.setOnClickListener { choose(false) }
    }

    /**
     * Ignored once locked. Otherwise exactly one card is highlighted in the primary colour; for
     * example, tapping false after true turns the true card back to plain. The choice can change
     * until the check.
     */
    private fun choose(answer: Boolean) {
        val b = binding ?: return
        if (isLocked()) return
        userAnswer = answer
        applyOptionStyle(b.resultCard, b.resultText, highlighted = answer, primary = true)
        applyOptionStyle(b.questionCard, b.promptText, highlighted = !answer, primary = true)
        setSubmitEnabled(true)
    }

    override fun isQuestionSupported(c: BelvoLiaQuestion): Boolean {
        return try {
            // A model of another class makes the cast fail; the exception is logged and rethrown
            // with a new message, so this never returns false.
            model = c.model as ReadingLessonModel.TrueFalseQuestion<T>
            true
        } catch (e: ClassCastException) {
            e.printStackTrace()
            throw ClassCastException("Wrong model intalled!")
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        // Both states use the press effect and the check label.
        val state = if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE
        binding?.nextButton?.setState(ButtonState(state, ViewEffect.PressEffect(), R.string.btn_check))
    }

    /**
     * Highlighted cards take the primary colour, or red when primary is false.
     */
    private fun applyOptionStyle(card: CardView, title: TextView, highlighted: Boolean, primary: Boolean) {
        val context = this.context ?: return
        // For example, highlighted but not primary gives the red background with white text; when
        // not highlighted, primary is ignored.
        val background = when {
            !highlighted -> context.getThemeColor(R.attr.colorCardBackground)
            primary -> context.getThemeColor(R.attr.colorQuestionPrimary)
            else -> context.getThemeColor(R.attr.colorQuestionRed)
        }
        val textColor = if (highlighted) {
            context.getColorCompat(R.color.colorWhite)
        } else {
            context.getThemeColor(R.attr.colorTextPrimary)
        }
        card.setCardBackgroundColor(background)
        title.setTextColor(textColor)
    }

    override fun getStatusWrong(): AnswerState {
        // The button is disabled and the page locked before the check.
        binding?.nextButton?.setState(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.HoverEffect(), R.string.btn_check))
        lockState()
        val answer = userAnswer
        // No pick counts as wrong, and so does a missing model.
        val status = if (answer != null) {
            model?.check(answer) ?: AnswerState.STATUS_WRONG
        } else {
            AnswerState.STATUS_WRONG
        }
        // Only STATUS_STANDARD counts as right.
        val right = status == AnswerState.STATUS_STANDARD
        val b = binding
        // The chosen card turns red when wrong and keeps the primary colour when right; the other
        // card is not touched.
        if (answer != null && b != null) {
            if (answer) {
                applyOptionStyle(b.resultCard, b.resultText, highlighted = true, primary = right)
            } else {
                applyOptionStyle(b.questionCard, b.promptText, highlighted = true, primary = right)
            }
        }
        // A right answer uses the default AnswerState; a wrong one records the choice as the text
        // "true", "false" or "null".
        val answerState = if (right) {
            AnswerState()
        } else {
            AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = userAnswer.toString())
        }.apply {
            extraTitleResId = if (right) R.string.correct else R.string.wrong
        }
        val context = this.context
        // Without a context or binding the panel is skipped, but the sound still plays and the
        // state is still returned.
        if (context != null && b != null) {
            createCheckPanel(
                b.answerLayout,
                CheckPanelContent(view = SentenceView(context), answerState = answerState),
                ShowFlags()
            )
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun getAnswer(): String {
        return userAnswer?.toString() ?: "null"
    }
}
