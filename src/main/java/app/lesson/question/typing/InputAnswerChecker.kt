/*
 * Grades typed answers for Korean and Japanese courses, chosen by AppContext.courseLanguage, and
 * builds the panel that shows the result. checkAnswer compares the input with the text of a
 * section's words of type 0 and returns an AnswerState. buildAnswerView then turns that state and
 * the section into a CheckPanelContent. processAnswer is a separate check on raw input that can
 * only warn. The remaining members read or flip UserSettings.instance.inputQuestionMode to decide
 * whether typed questions are offered at all.
 */
package app.lesson.question.typing

import android.content.Context
import app.course.model.DisplayManager
import app.course.model.Section
import app.course.model.TextStyleConfig
import app.course.model.WordItem
import app.data.state.AnswerState
import app.datasync.UserSettings
import app.errorreport.AnswerViews
import app.errorreport.FuriganaRenderer
import app.japanese.words.JapaneseWord
import app.korean.hangul.HangulData
import app.theme.RemoteFile
import app.theme.TextStyle
import app.theme.ViewEffect
import app.ui.util.dpIntToPx
import app.ui.util.keepDigits
import app.ui.util.removeWhitespace
import app.ui.util.toast.ToastFactory
import app.ui.widget.CheckPanelContent
import app.ui.widget.SentenceView
import app.util.AppContext
import app.util.CourseManager
import app.util.TextPatterns
import com.dorsara.cn.R

/**
 * 输入答案检查工具类
 * 支持日语和韩语的输入题型
 */
object InputAnswerChecker {

    /**
     * Values for AnswerResult.state; only the Korean branch of processAnswer sets STATE_WARNING.
     */
    const val STATE_NONE = 0
    const val STATE_WARNING = 1

    /**
     * Returns an empty string when startIndex equals the length, and null only when it is past the
     * end, so a cursor sitting exactly at the end of the input still yields a value to compare.
     */
    private fun String.substringOrNullIndex(startIndex: Int): String? {
        if(startIndex > this@substringOrNullIndex.length) return null
        return this.substring(startIndex)
    }

    /**
     * Delegates to plain indexOf with no extra options; callers test the result for 0, meaning the
     * target is a prefix of the receiver.
     */
    private fun String.indexOfIgnoreCase(target: String): Int = this.indexOf(target)

    /**
     * 答案验证逻辑
     */
    fun <T : WordItem> checkAnswer(sentence: Section<T>, input: String): AnswerState {
        val userAnswer = input
        return when (AppContext.courseLanguage) {
            "ko" -> { // 韩语输入题
                // Korean grading joins the texts of type-0 words with no separators and compares
                // them with the input after both lose punctuation and spaces, so spacing and
                // punctuation differences never make an answer wrong.
                val sb = StringBuilder()
                sentence.words.forEach { w ->
                    if (w.type == 0) {
                        sb.append(FuriganaRenderer.textOf(w))
                    }
                }
                val trimmed = TextPatterns.removePunctuationAndSpace(userAnswer)
                if (TextPatterns.removePunctuationAndSpace(sb.toString()) == trimmed) {
                    // A correct Korean answer uses the default AnswerState, while a wrong one
                    // carries the trimmed input so buildAnswerView can display it.
                    AnswerState()
                } else {
                    AnswerState(
                        isRight = false,
                        status = AnswerState.STATUS_WRONG,
                        userAnswer = userAnswer.trim()
                    )
                }
            }
            "ja" -> { //日语填空题 更细致的分析
                // Japanese grading walks the type-0 words in order with a cursor into the stripped
                // input. Each word must match at the cursor, and the cursor moves forward by the
                // length of whichever form matched. Dashes are kept here because matchesReading
                // accepts them in place of ー.
                val userAnswerInputPure = TextPatterns.removePunctuationKeepDashes(userAnswer)
                // isFurigana is true only when the display value is 7; a missing value counts as
                // 0.
                val num = DisplayManager.display.value ?: 0
                val isFurigana = num == 7

                var index = 0
                var status = AnswerState.STATUS_STANDARD

                var allCorrect = true
                // key becomes AnswerState.userAnswer. It holds the trimmed raw input on any
                // mismatch, or on a reading match while isFurigana, and otherwise stays null.
                var key: String? = null

                //不管是什么表达，都将sentence.words去除掉标点，和上面的userAnswerInputPure做对比
                val filteredList = sentence.words.filter { it.type == 0 }
                // all stops at the first word that returns false, so only the first mismatch sets
                // the wrong state and later words are never checked. Items that are not
                // JapaneseWord return true without moving the cursor.
                filteredList.all { item ->
                    if(item is JapaneseWord) {
                        // 根据单词类型（汉字或平假名）来决定如何匹配用户输入
                        if (item.onlyHiragana()) {
                            // 如果单词是纯平假名
                            val substraceUserAnswer = userAnswerInputPure.substringOrNullIndex(index)
                            // Null means the cursor has already passed the end of the input. This
                            // can follow a digit match in matchesReading, which does not require
                            // the digits at the cursor but still advances by the word's full
                            // length.
                            if(substraceUserAnswer == null) {
                                allCorrect = false
                                status = AnswerState.STATUS_WRONG
                                key = input.trim()
                                return@all false

                            } else {

                                // 1. 检查用户输入中是否包含该平假名单词
                                // 2. 检查用户输入是否是该单词的长音变体 (例如 おかあさん -> おかーさん)
                                if(substraceUserAnswer.indexOfIgnoreCase(item.text)==0  ||
                                    matchesReading(item.text, substraceUserAnswer)){
                                    // The word must start at the cursor, and the cursor moves
                                    // by the word's own length.
                                    index += item.text.length
                                    return@all true
                                }else {
                                    allCorrect = false
                                    status = AnswerState.STATUS_WRONG
                                    key = input.trim()
                                    return@all false
                                }


                            }


                        } else {
                            // 如果单词包含汉字
                            val substraceUserAnswer = userAnswerInputPure.substringOrNullIndex(index)

                            if(substraceUserAnswer == null) {
                                allCorrect = false
                                status = AnswerState.STATUS_WRONG
                                key = input.trim()
                                return@all false

                            } else {
                                // 1. 严格匹配原文 (item.text) - 这是最准确的
                                if (substraceUserAnswer.indexOfIgnoreCase(item.text)==0 || matchesReading(item.text, substraceUserAnswer)) {
                                    // Example: for words 猫 (hiragana ねこ) and が with input ねこが, 猫
                                    // fails at cursor 0 and ねこ matches, so the cursor goes to 2. が
                                    // then matches at 2 and the cursor reaches 3, equal to the
                                    // input length, so the answer is right.
                                    index += item.text.length
                                    return@all true
                                } else if (item.hiragana != null) {
                                    // 2. 宽松匹配假名读音 (item.hiragana)
                                    // 如果用户输入的假名对应该词的读音，即使该词有汉字，也视为正确
                                    // (例如："猫" 的读音是 "ねこ"，用户输入 "ねこ" 也对)
                                    if (substraceUserAnswer.indexOfIgnoreCase(item.hiragana!!)==0 || matchesReading(item.hiragana!!, substraceUserAnswer)) {
                                        // A reading match keeps the answer right, but with display
                                        // value 7 the input is still stored. buildAnswerView shows
                                        // an extra hint line when a right answer carries a
                                        // userAnswer.
                                        if (isFurigana) {
                                            key = input.trim()
                                        }
                                        index += item.hiragana!!.length
                                        return@all true
                                    } else {
                                        allCorrect = false
                                        status = AnswerState.STATUS_WRONG
                                        key = input.trim()
                                        return@all false
                                    }

                                } else {
                                    // 如果既不匹配原文也不匹配假名
                                    allCorrect = false
                                    status = AnswerState.STATUS_WRONG
                                    key = input.trim()
                                    return@all false
                                }
                            }


                        }
                    } else {
                        return@all true
                    }
                }

                // Input left over after the last word, or a cursor past the end, makes the answer
                // wrong. If every word matched, key stays null here, so no user answer is
                // attached.
                if(index != userAnswerInputPure.length) {
                    allCorrect = false
                    status = AnswerState.STATUS_WRONG
                }

                AnswerState(
                    isRight = allCorrect,
                    status = status,
                    userAnswer = key
                )
            }
            else -> AnswerState()
        }
    }

    /**
     * 检查长音变体匹配
     * 例如：おかあさん -> おかーさん
     */
    private fun matchesReading(sentenceWord: String, userAnswer: String): Boolean {
        // 检查常见的长音变体
        if (sentenceWord.contains("ー")) {
            // When the word contains ー, each ー is replaced by one of these five characters in
            // turn, and the result must be a prefix of the input. For example, おかーさん also accepts
            // おか-さん or おか一さん.
            val variants = listOf(
                "—", // em dash
                "-", // Standard Hyphen
                "一", // CJK Ideograph
                "ー", // Prolonged Sound Mark
                "－"  // Fullwidth Hyphen-Minus
            )
            if (variants.any { variant ->
                    userAnswer.indexOfIgnoreCase(sentenceWord.replace("ー", variant))==0
                }) {
                return true
            }
        }

        // 含数字时只比较其中的数字
        if(TextPatterns.containsDigit(sentenceWord) && TextPatterns.containsDigit(userAnswer)) {
            // Only digit sequences are compared, and the word's digits may appear anywhere in the
            // input's digits, not just at the start. For example, 3時 against input 3じ compares "3"
            // with "3" and matches.
            if(userAnswer.keepDigits().indexOfIgnoreCase(sentenceWord.keepDigits()) >=0 ) {
                return true
            }
        }
        return false
    }

    fun processAnswer(context: Context?, input: String): AnswerResult {
        val stateRes = AnswerResult(STATE_NONE, input)
        when (AppContext.courseLanguage) {
            "ko" -> { // 韩语输入题
                // The Korean check passes as soon as any single character is a Hangul syllable,
                // vowel, final consonant or consonant according to HangulData. After that the loop
                // keeps running but skips the tests.
                val inputPure = removeWhitespace(input)
                var isCorrectWrite = false
                var index = 0
                while (index < inputPure.length) {
                    val chr = inputPure[index]
                    if (!isCorrectWrite) {
                        if (HangulData.isHangul(chr.toString())) {
                            isCorrectWrite = true
                        } else if (HangulData.isVowel(chr.toString())) {
                            isCorrectWrite = true
                        } else if (HangulData.isFinalConsonant(chr.toString())) {
                            isCorrectWrite = true
                        } else if (HangulData.isConsonant(chr.toString())) {
                            isCorrectWrite = true
                        }
                    }
                    index++
                }
                // Only when no character qualifies is the state set to STATE_WARNING, with a toast
                // if a context is given. processedAnswer is always the unchanged input, and
                // Japanese input gets no check.
                if (!isCorrectWrite) {
                    stateRes.state = STATE_WARNING
                    if(context != null) ToastFactory.buildResToast(context, R.string.input_warn_ko).show()
                }
            }

            "ja" -> { // 日语输入题
            }

        }
        return stateRes
    }

    fun getInputHint(context: Context): String {
        // Other course languages get an empty hint.
        return when (AppContext.courseLanguage) {
            "ko" -> {
                context.getString(R.string.input_hint_ko)
            }

            "ja" -> {
                context.getString(R.string.input_hint_ja)
            }
            else -> ""
        }
    }

    fun isInputQuestionEnabled(): Boolean {
        // Typed questions require both the user setting and a course language of ko or ja.
        return UserSettings.instance.inputQuestionMode && isInputLanguage()
    }

    fun isInputLanguage(): Boolean {
        return AppContext.courseLanguage in listOf("ko", "ja")
    }

    fun toggleInputQuestionMode() {
        // Flips the setting without checking the language, so isInputQuestionEnabled can stay
        // false after a toggle.
        UserSettings.instance.inputQuestionMode = !UserSettings.instance.inputQuestionMode
    }

    fun <T : WordItem> buildAnswerView(
        context: Context,
        answerState: AnswerState,
        sentence: Section<T>,
        pronunciationContent: RemoteFile?,
    ): CheckPanelContent {
        // The view shows lines in the order they are added: the optional hint, then the sentence,
        // then the user's answer.
        val sentenceView = SentenceView(context)
        // checkAnswer fills userAnswer on a right Japanese answer only after a reading match while
        // the display value is 7.
        if (answerState.isRight && answerState.userAnswer != null) {
            val funcString = context.getString(R.string.answer_typehint_ja)
            sentenceView.addTextLine(
                isQuestionTitle = true,
                text = funcString,
                textStyleConfig = TextStyleConfig(
                    16f,
                    R.color.colorPrimary_white,
                    TextStyle.NormalStyle(),
                    ViewEffect.PressEffect(),
                    isColorUsingResId = true,
                    alpha = 1f
                ),
                margins = intArrayOf(
                    dpIntToPx(0),
                    dpIntToPx(-15),
                    dpIntToPx(90),
                    dpIntToPx(20)
                )
            )
        }
        // The sentence is shown with its answer included only when the answer was right.
        AnswerViews.addSentence(
            includeAnswer = answerState.isRight,
            sentence = sentence,
            clazz = CourseManager.getLanguageLessonClass(),
            ans = sentenceView
        )

        // The user's answer line appears only when userAnswer is set, with all whitespace removed;
        // a null from removeWhitespace shows as an empty string.
        answerState.userAnswer?.let { ua ->
            sentenceView.addAnswer(
                isCorrect = answerState.isRight,
                answer = TextPatterns.removeWhitespace(ua) ?: ""
            )
        }

        return CheckPanelContent(
            answerState = answerState,
            view = sentenceView,
            audio = pronunciationContent,
        )
    }

    /**
     * state is mutable so processAnswer can raise it to STATE_WARNING after building the result.
     */
    class AnswerResult(
        var state: Int = STATE_NONE,
        var processedAnswer: String,
    )

}
