/*
 * Drives a picture sentence-building question. At construction it shuffles the first sentence's
 * words into label specs; checkAnswer then matches the user's ordered word list against each
 * accepted sentence, and after that against their substitute phrasings. The index of the matched
 * sentence is kept in userAnswerHitSentencesIndex. answer, answerResource and buildResult read
 * that index, falling back to the first sentence, so checkAnswer must run before buildResult for
 * the result to reflect the latest attempt.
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
import app.exercise.model.PicSentenceSet
import app.theme.RemoteFile
import app.theme.ViewEffect.HoverEffect
import app.theme.ViewEffect.PressEffect
import app.ui.util.dpIntToPx
import app.ui.util.shuffledCopy
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.CourseManager
import app.util.WordLayouts.convert2WordLayoutViewModel
import app.wordlabel.WordLabelSpec
import com.dorsara.cn.R

class SentenceQuestionViewModel<T: WordItem>(val question: PicSentenceSet<T>,
                                             val repo: ResourceConfig)
    : ViewModel() {

    /**
     * Starts disabled with the check label. setButtonEnabled replaces the whole value, while
     * checkAnswer mutates it in place.
     */
    var buttonState = MutableLiveData(ButtonState(ButtonState.STATE_DISABLE, PressEffect(),
        R.string.btn_check))

    val sentence = question.sentences
    val picFileName = question.picFilename

    fun setButtonEnabled(enabled: Boolean) {
        buttonState.value = ButtonState(if (enabled) ButtonState.STATE_ENABLE else ButtonState.STATE_DISABLE,
            PressEffect(), R.string.btn_check)
    }

    /**
     * -1 means no sentence matched; otherwise it is an index into sentence, set only by
     * checkAnswer.
     */
    var userAnswerHitSentencesIndex = -1

    /**
     * Filled in init with shuffled labels, each mapped to 1; tagsStyleWords is left empty here.
     */
    var keysStyleWords: LinkedHashMap<WordLabelSpec, Int> = LinkedHashMap()

    var tagsStyleWords: LinkedHashMap<WordLabelSpec, Int> = LinkedHashMap()

    /**
     * Maps each label back to the word it was built from.
     */
    val key2WordLabelMap = HashMap<WordLabelSpec, T>()

    /**
     * Throws NoSuchElementException if the set has no sentences, since first() is called.
     */
    init {
        // 1. 获取句子原本的单词列表
        val originalWords = sentence.first().words

        // 2. 打乱单词顺序（得到副本）
        val shuffledList = originalWords.shuffledCopy()

        val tempMap = LinkedHashMap<WordLabelSpec, Int>()
        for (wordInfo in shuffledList) {
            // Words whose type is not 0 get no label. checkAnswer applies the same filter, so
            // those words are never expected from the user.
            if (wordInfo.type != 0) continue
            val wordLayout = convert2WordLayoutViewModel(wordInfo)

            // 映射 Key -> Info
            key2WordLabelMap[wordLayout] = wordInfo

            wordLayout.margins = listOf(dpIntToPx(3), dpIntToPx(5), dpIntToPx(3), dpIntToPx(3))
            tempMap.put(wordLayout, 1)
        }

        keysStyleWords = tempMap
    }

    fun checkAnswer(input:Any?=null): AnswerState {
        // Switches the button to the hover effect and disables it as soon as a check starts;
        // reassigning the object is what notifies observers.
        val anim = buttonState.value?.apply {
            op = HoverEffect()
            state = ButtonState.STATE_DISABLE
        }
        buttonState.value = anim

        var answerState = AnswerState(false, AnswerState.STATUS_WRONG)
        if(input!=null)
            try {
                // If the input is not a list, this throws, and the catch below returns the default
                // wrong state with no user answer.
                var userAnswerNew = input as List<WordItem>
                userAnswerHitSentencesIndex = -1
                // Exact sentences are tried first. The first one whose type 0 words match gives a
                // right answer and records its index.
                sentence.forEachIndexed { i, it ->
                    if(userAnswerHitSentencesIndex==-1) {
                        if(FuriganaRenderer.matchesWordLists(userAnswerNew, it.words.filter { it.type==0 })) {
                            userAnswerHitSentencesIndex = i
                            answerState = AnswerState()
                        }
                    }
                }

                // A substitute match counts as right with STATUS_POSSIBLE and records the index of
                // the sentence that owns it, so answer shows that sentence rather than the
                // substitute's wording.
                if(userAnswerHitSentencesIndex==-1) {
                    // 没有命中原句时，再匹配各句的替换说法
                    sentence.forEachIndexed { i, it ->
                        if(it.substitutes==null) return@forEachIndexed
                        for(sub in it.substitutes) {
                            if (userAnswerHitSentencesIndex == -1)
                                if (FuriganaRenderer.matchesWordLists(userAnswerNew, sub.words.filter { it.type == 0 })) {
                                    answerState =
                                        AnswerState(true, AnswerState.STATUS_POSSIBLE)
                                    userAnswerHitSentencesIndex = i
                                }
                        }
                    }
                }

                // Only wrong answers keep the user's words, joined with single spaces.
                if(answerState.status==AnswerState.STATUS_WRONG)
                    answerState.userAnswer = FuriganaRenderer.joinTextsWithSeparator(userAnswerNew, " ")
            }
            catch (e: Exception) {

            }
        return answerState
    }

    val answer get() : String {
        val sentenceData = if(userAnswerHitSentencesIndex!=-1)
            sentence[userAnswerHitSentencesIndex] else sentence.first()
        return FuriganaRenderer.sentenceToText(sentenceData)
    }

    /**
     * Same sentence choice as answer; gives its first resource, or null if it has none.
     */
    val answerResource get() : RemoteFile? {
        return (if(userAnswerHitSentencesIndex!=-1) sentence[userAnswerHitSentencesIndex] else
            sentence.first()).requireResource(repo, false).firstOrNull()
    }

    fun buildResult(context: Context, answerState: AnswerState): CheckPanelContent {
        var sentenceData = if(userAnswerHitSentencesIndex!=-1) sentence[userAnswerHitSentencesIndex]
            else sentence.first()
        val view = SentenceView(context)
        AnswerViews.addSentence(answerState.isRight, sentenceData, CourseManager.getLanguageLessonClass(), view)
        return CheckPanelContent(view = view, answerState = answerState, audio = answerResource)
    }

    class Factory<E: WordItem>(private val repo: ResourceConfig,
                               private val model: PicSentenceSet<E>):
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model from the given set and config.
            return SentenceQuestionViewModel(model, repo) as T
        }
    }
}
