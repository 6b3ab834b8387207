/*
 * Models a question about one word with two text ranges, highlights and blanks, all decoded from a
 * single JSON object. The word is read through the generic `readValue` helper as T, and its
 * resources come from the word's own `provideResources`. `TextRange` is a nested `Serializable`
 * pair of start and length, decoded with the same key-loop pattern.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Serializable

class WordHighlightQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var word: T
    lateinit var highlights: TextRange
    /**
     * Decoded by the same `TextRange.decode` as highlights. Each range stays uninitialized if its
     * key is missing, so accessing it then throws.
     */
    lateinit var blanks: TextRange

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return word.provideResources(repo)
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): WordHighlightQuestion<T> {
            val question = WordHighlightQuestion<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "word" -> question.word = reader.readValue<T>()
                    "highlights" -> question.highlights = TextRange.decode(reader)
                    "blanks" -> question.blanks = TextRange.decode(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return question
        }
    }

    class TextRange : Serializable {
        /**
         * Both values default to -1, which is what remains when "start" or "length" is absent from
         * the JSON object.
         */
        var start: Int = -1
        var length: Int = -1

        companion object {
            @Throws(IOException::class)
            fun decode(reader: JsonReader): TextRange {
                val textRange = TextRange()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "start" -> textRange.start = reader.nextInt()
                        "length" -> textRange.length = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                return textRange
            }
        }
    }

}
