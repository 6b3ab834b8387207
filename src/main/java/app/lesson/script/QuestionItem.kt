/*
 * Pairs one lesson content with order and mid values, both -1 until set. It also maps a content's
 * runtime type to an Int, either a fixed value or the content's own from field.
 */
package app.lesson.script

import app.course.model.WordItem
import java.io.Serializable

class QuestionItem<T : WordItem> : Serializable {
    var order = -1
    var mid = -1
    lateinit var content: LessonContent<T>

    companion object {
        // For example, a ChoiceQuestion gives 0 and a TextMessage gives -2.
        fun <T : WordItem> from(content: LessonContent<T>): Int {
            return when(content) {
                is TextMessage -> -2
                is PicMessage -> content.from
                is EmojiMessage -> 0
                is VocabularyCard -> -1
                is PlainTextMessage -> content.from
                is AttributedSentenceMessage -> content.from
                is OptionsMessage, is ChoiceQuestion, is FillBlankQuestion, is SentenceMessage -> 0
                else -> {
                    // Any other content type makes this throw.
                    throw Exception("not our support type")
                }
            }
        }
    }
}
