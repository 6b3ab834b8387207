/*
 * Holds a question made of a list of typed paragraphs decoded from JSON, and reports which remote
 * image files those paragraphs need. Each `ContentWrapper` carries a numeric type that decides how
 * its content is cast and which filename is fetched.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class ParagraphQuestion : AnswerChecker, ResourceProvider {
    /**
     * Defaults to an empty list, so a JSON object without "paragraphs" yields an empty resource
     * set rather than an error.
     */
    var paragraphs: List<ContentWrapper> = listOf()

    override fun check(answer: Any?): Int {

        return 0
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        // Type 1 content is cast to `FilenameResource` and type 2 to `FilenameAsset`; any other
        // type maps to null and is dropped by `mapNotNull`. If the content has a different class
        // than its type implies, the cast throws `ClassCastException`. The per-paragraph sets are
        // flattened into one set, so two paragraphs naming the same file contribute its entries
        // once.
        return paragraphs.mapNotNull { wrapper ->
            when (wrapper.type) {
                // animation paragraph
                1 -> {
                    repo.createImageItems((wrapper.content as FilenameResource).filename)
                }
                // image paragraph
                2 -> {
                    repo.createImageItems((wrapper.content as FilenameAsset).filename)
                }
                else -> null
            }
        }.flatten().toSet()
    }

    companion object {
        @Throws(IOException::class)
        fun decode(reader: JsonReader): ParagraphQuestion {
            val question = ParagraphQuestion()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "paragraphs" -> {
                        val paragraphs = mutableListOf<ContentWrapper>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // `ContentWrapper.decode` consumes one whole array element, so the
                            // loop advances to the next paragraph.
                            val paragraph = ContentWrapper.decode(reader)
                            paragraphs.add(paragraph)
                        }
                        reader.endArray()
                        question.paragraphs = paragraphs
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return question
        }
    }

}
