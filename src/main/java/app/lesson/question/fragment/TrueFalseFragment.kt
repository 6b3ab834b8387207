/*
 * Presents a statement with a true card and a false card, and grades the user's pick with the
 * model's own check. isQuestionSupported stores the statement model, onQuestionViewReady wires the
 * cards and the shared button, and getStatusWrong runs the grading. While the state is unlocked, a
 * tap records the answer, highlights that card, resets the other one and enables the button.
 * Grading locks the state, recolours the chosen card blue when correct or red otherwise, and opens
 * a result panel with the matching title and sound.
 */
package app.lesson.question.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import android.widget.TextView
import app.course.model.WordItem
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.databinding.FragmentQ2005Binding
import app.lesson.model.BelvoLiaQuestion
import app.theme.ViewEffect
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.ui.widget.ShowFlags
import com.dorsara.cn.R
import com.dorsara.cn.bean.unproguard.ReadingLessonModel

class TrueFalseFragment<T : WordItem> : BaseQuestionFragment<T>() {

    private var questionModel: ReadingLessonModel.StatementQuestion<T>? = null
    private var binding: FragmentQ2005Binding? = null

    /**
     * This stays null until a card is tapped, and getStatusWrong then keeps the wrong status.
     */
    private var userAnswer: Boolean? = null

    override fun createQuestionView(inflater: LayoutInflater, group: ViewGroup?): View? {
        val inflated = DataBindingUtil.inflate<FragmentQ2005Binding>(
            inflater,
            R.layout.fragment_q2005,
            group,
            false
        )


        // The host context is cast to LifecycleOwner, so inflation throws ClassCastException if
        // the context is not one.
        inflated.lifecycleOwner = context as LifecycleOwner

        binding = inflated
        return binding?.root
    }

    override fun onQuestionViewReady() {
        this.context ?: return
        val model = questionModel ?: return
        val b = binding ?: return

        b.titleText.text = model.question

        // The button starts disabled and only becomes enabled after a card is tapped.
        setSubmitEnabled(false)

        b.closeButton.setOnClickListener {
            // The same button that shows the check label starts grading through getStatusTone.
            getStatusTone()
        }

        b.trueContainer.setOnClickListener {
            // Taps are ignored once grading has called lockState, so the recorded answer and the
            // card colours cannot change after checking.
            if (!isLocked()) {
                userAnswer = true
                applyOptionStyle(
                    b.trueContainer,
                    b.trueTxt,
                    highlighted = true,
                    bluePrimary = true
                )
                applyOptionStyle(
                    b.falseContainer,
                    b.falseTxt,
                    highlighted = false,
                    bluePrimary = true
                )
                setSubmitEnabled(true)
            }
        }

        b.falseContainer.setOnClickListener {
            if (!isLocked()) {
                userAnswer = false
                applyOptionStyle(
                    b.trueContainer,
                    b.trueTxt,
                    highlighted = false,
                    bluePrimary = true
                )
                applyOptionStyle(
                    b.falseContainer,
                    b.falseTxt,
                    highlighted = true,
                    bluePrimary = true
                )
                setSubmitEnabled(true)
            }
        }
    }

    override fun isQuestionSupported(question: BelvoLiaQuestion): Boolean {
        return try {
            questionModel = question.model as ReadingLessonModel.StatementQuestion<T>
            true
        } catch (e: ClassCastException) {
            e.printStackTrace()
            // At runtime only the raw StatementQuestion class is checked, because T is erased. A
            // wrong model is logged and rethrown with a message, so this method never returns
            // false.
            throw ClassCastException("Wrong model intalled!")
        }
    }

    fun setSubmitEnabled(enabled: Boolean) {
        // Both states keep the check label and a press effect, while disableSubmit uses a hover
        // effect instead.
        val stateValue = if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE
        val nextState = ButtonState(
            state = stateValue,
            op = ViewEffect.PressEffect(),
            textResId = R.string.btn_check
        )
        binding?.closeButton?.setState(nextState, true)
    }


    fun disableSubmit() {
        val disabledState = ButtonState(
            state = ButtonState.STATE_DISABLE,
            op = ViewEffect.HoverEffect(),
            textResId = R.string.btn_check
        )
        binding?.closeButton?.setState(disabledState, true)
    }


    fun applyOptionStyle(
        card: CardView,
        title: TextView,
        highlighted: Boolean,
        bluePrimary: Boolean,
    ) {
        val context = this.context ?: return
        // A highlighted card takes the primary colour when bluePrimary is set, or red otherwise,
        // with white text. An unhighlighted card ignores bluePrimary and returns to the card
        // background and primary text colour.
        val backgroundColor = if (highlighted) {
            if (bluePrimary) {
                context.getThemeColor(R.attr.colorQuestionPrimary)
            } else {
                context.getThemeColor(R.attr.colorQuestionRed)
            }
        } else {
            context.getThemeColor(R.attr.colorCardBackground)
        }
        val textColor = if (highlighted) {
            context.getColorCompat(R.color.colorWhite)
        } else {
            context.getThemeColor(R.attr.colorTextPrimary)
        }
        card.setCardBackgroundColor(backgroundColor)
        title.setTextColor(textColor)
    }

    override fun getStatusWrong(): AnswerState {
        disableSubmit()
        lockState()
        var status = AnswerState.STATUS_WRONG
        val answer = userAnswer
        if (answer != null) {
            // The model decides the status, and a missing model falls back to STATUS_WRONG. Any
            // status other than STATUS_STANDARD is treated as wrong below.
            status = questionModel?.check(answer) ?: AnswerState.STATUS_WRONG
            val b = binding
            if (b != null) {
                // Only the chosen card is restyled here. The other card keeps the unhighlighted
                // look it got when the selection was made.
                if (answer) {
                    applyOptionStyle(
                        b.trueContainer,
                        b.trueTxt,
                        highlighted = true,
                        bluePrimary = status == AnswerState.STATUS_STANDARD
                    )
                } else {
                    applyOptionStyle(
                        b.falseContainer,
                        b.falseTxt,
                        highlighted = true,
                        bluePrimary = status == AnswerState.STATUS_STANDARD
                    )
                }
            }
        }

        val extraTitle = if (status == AnswerState.STATUS_STANDARD) {
            R.string.correct
        } else {
            R.string.wrong
        }
        val answerState = if (status == AnswerState.STATUS_STANDARD) {
            AnswerState()
        } else {
            // For an unanswered question, userAnswer.toString() stores the text null.
            AnswerState(false, AnswerState.STATUS_WRONG, userAnswer = userAnswer.toString())
        }.apply {
            extraTitleResId = extraTitle
        }

        val context = this.context
        val b = binding
        if (context != null && b != null) {
            // The panel holds an empty SentenceView, so the answer state and its correct or wrong
            // title carry the whole result.
            createCheckPanel(
                b.main,
                CheckPanelContent(
                    view = SentenceView(context),
                    answerState = answerState
                ),
                ShowFlags()
            )
        }
        soundPoolManager?.playResult(answerState.isRight)
        return answerState
    }

    override fun getAnswer(): String {
        // Gives true or false, or the literal text null when no card was tapped, which matches
        // what a wrong AnswerState records.
        return userAnswer?.toString() ?: "null"
    }
}
