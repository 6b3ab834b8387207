/*
 * Drives a fill-the-missing-role sentence question. The words of the first missing sentence become
 * shuffled answer keys, and the user's chosen words are checked against every missing sentence,
 * then against their substitutes. A match records which sentence matched in
 * userAnswerHitMissingSentencesIndex. buildAnswerPanel, getAnswer and getAnswerResource read that
 * index and fall back to the first sentence when it is -1, so checkAnswer has to run before them
 * for them to show the matched sentence.
 */
package app.quiz.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.AnswerState
import app.data.state.ButtonState
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.exercise.model.MissingRoleSentences
import app.theme.RemoteFile
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceViewModel3<T : WordItem>(
    val question: MissingRoleSentences<T>,
    val repo: ResourceConfig
) : ViewModel() {

    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, ViewEffect.PressEffect(), R.string.btn_check))
    val sentence = question.sentence
    val missinSentences = question.missingSentences
    val isMissingRoleA = question.missingRoleA

    /**
     * -1 means no match; otherwise it is the index in missinSentences of the sentence whose words,
     * or one of whose substitutes, matched the last checked answer.
     */
    var userAnswerHitMissingSentencesIndex = -1
    /**
     * Insertion-ordered, so the keys are laid out in shuffled order; init fills it with every
     * label mapped to 1.
     */
    var keysStyleWords = LinkedHashMap<WordLabelSpec, Int>()
    var tagsStyleWords = LinkedHashMap<WordLabelSpec, Int>()

    /**
     * Looks up the source word for each key label built in init.
     */
    val key2WordLabelMap = HashMap<WordLabelSpec, T>()

    fun setButtonEnabled(isEnabled: Boolean) {
        buttonState.value = ButtonState(
            if (isEnabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            ViewEffect.PressEffect(),
            R.string.btn_check
        )
    }

    init {
        val tempKeysStyleMap = LinkedHashMap<WordLabelSpec, Int>()

        // Shuffles before filtering, so the type-0 words keep a random order; other word types
        // never become keys. first() throws if there are no missing sentences.
        missinSentences.first().words.shuffledCopy().filter { it.type == 0 }.forEach { word ->
            val wordLabelInfo = WordLayouts.convert2WordLayoutViewModel(word)
            key2WordLabelMap[wordLabelInfo] = word
            wordLabelInfo.margins = listOf(dpIntToPx(3), dpIntToPx(5),dpIntToPx(3), dpIntToPx(3) )
            tempKeysStyleMap[wordLabelInfo] = 1
        }

        keysStyleWords = tempKeysStyleMap
    }

    fun checkAnswer(set: Any? = null): AnswerState {

        buttonState.value = buttonState.value?.apply {
            this.op = ViewEffect.HoverEffect()
            this.state = ButtonState.STATE_DISABLE
        }

        // Any input that is not a list ends the check as wrong without resetting the matched
        // index.
        var userAnswer = set as? List<WordItem> ?: return AnswerState(isRight = false,status = AnswerState.STATUS_WRONG)

        return try {
            var ret = AnswerState(isRight = false,status = AnswerState.STATUS_WRONG)
            userAnswerHitMissingSentencesIndex = -1
            // Exact pass: the first missing sentence whose type-0 words match the answer wins, and
            // the -1 check skips the later ones.
            missinSentences.forEachIndexed { index, s ->
                if (userAnswerHitMissingSentencesIndex == -1) {
                    if (FuriganaRenderer.matchesWordLists(userAnswer, s.words.filter { it.type == 0 })) {
                        userAnswerHitMissingSentencesIndex = index
                        ret = AnswerState()
                    }
                }
            }

            // Substitute pass runs only when no exact match was found; a hit counts as right with
            // STATUS_POSSIBLE and records the parent sentence's index, e.g. a substitute of
            // sentence 2 sets the index to 2.
            if (userAnswerHitMissingSentencesIndex == -1) {
                missinSentences.forEachIndexed { index, s ->
                    s.substitutes?.forEach {
                        if (userAnswerHitMissingSentencesIndex == -1) {
                            if (FuriganaRenderer.matchesWordLists(userAnswer, it.words.filter { it.type == 0 })) {
                                ret = AnswerState(isRight = true,status = AnswerState.STATUS_POSSIBLE)
                                userAnswerHitMissingSentencesIndex = index
                            }
                        }
                    }

                }
            }

            // Only wrong answers carry the user's words, joined with single spaces.
            if (ret.status == AnswerState.STATUS_WRONG) {
                ret.userAnswer = FuriganaRenderer.joinTextsWithSeparator(userAnswer, " ")
            }

            ret
        } catch (e: Exception) {
            // Any exception during matching is reported as a wrong answer with no userAnswer.
            AnswerState(isRight = false,status = AnswerState.STATUS_WRONG)
        }
    }

    fun buildAnswerPanel(context: Context, answerState: AnswerState) = CheckPanelContent(
        view = SentenceView(context).also { sentenceView ->
            val answer = if (userAnswerHitMissingSentencesIndex == -1) {
                missinSentences.first()
            } else {
                missinSentences[userAnswerHitMissingSentencesIndex]
            }
            AnswerViews.addSentence(answerState.isRight,answer, CourseManager.getLanguageLessonClass(),sentenceView)
        },
        answerState = answerState,
        audio = getAnswerResource()
    )

    fun getAnswer(): String {
        val answer = if (userAnswerHitMissingSentencesIndex == -1) {
            missinSentences.first()
        } else {
            missinSentences[userAnswerHitMissingSentencesIndex]
        }
        return FuriganaRenderer.sentenceToText(answer)
    }

    fun getAnswerResource(): RemoteFile? {
        val answer = if (userAnswerHitMissingSentencesIndex == -1) {
            missinSentences.first()
        } else {
            missinSentences[userAnswerHitMissingSentencesIndex]
        }
        val audioFiles = answer.requireResource(repo,false)
        return audioFiles.firstOrNull()
    }



    class Factory<E: WordItem>(private val repo: ResourceConfig, private val model: MissingRoleSentences<E>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceViewModel3(model,repo) as T
        }
    }



}
