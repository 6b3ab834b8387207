/*
 * Decodes a vocabulary card: a title, word items, example sentence sections and an explanation
 * with an optional second variant. Words are read one by one through readValue and sentences
 * through readWrapped, each array kept in JSON order, while unknown keys are skipped.
 */
package app.lesson.script

import app.course.model.Section
import app.course.model.WordItem
import app.ui.util.readValue
import app.ui.util.readWrapped
import com.google.gson.stream.JsonReader

class VocabularyCard<T : WordItem> :
    Message2<T> {
    lateinit var title: String
    lateinit var words: List<T>
    lateinit var sentences: List<Section<T>>
    /**
     * Set only when the JSON has "explanation_Trad"; otherwise null, unlike the lateinit fields,
     * which throw if read before being set.
     */
    var explanation_Trad: String? = null

    /**
     * A card without "explanation" leaves this uninitialised, and reading it then throws.
     */
    lateinit var explanation: String

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): VocabularyCard<T> {
            val result = VocabularyCard<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                @Suppress("KotlinConstantConditions")
                when (name) {
                    "title" -> result.title = reader.nextString()
                    "words" -> {
                        // An empty JSON array yields an empty list, which still counts as
                        // initialised.
                        val words = mutableListOf<T>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            words.add(readValue(reader))
                        }
                        reader.endArray()
                        result.words = words
                    }

                    "sentences" -> {
                        val sentences = mutableListOf<Section<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // readWrapped's result is inferred as Section<T> from the list type.
                            sentences.add(readWrapped(reader))
                        }
                        reader.endArray()
                        result.sentences = sentences
                    }

                    "explanation" -> result.explanation = reader.nextString()
                    "explanation_Trad" -> result.explanation_Trad = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return result
        }
    }
}
