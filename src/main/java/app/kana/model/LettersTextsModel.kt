/*
 * Holds a list of letters and a list of strings, read from one JSON object by a streaming reader.
 * It has no remote files.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class LettersTextsModel : Model {
    /**
     * Mutable and empty by default, so `LessonPayload.parseLesson` can fill it when the JSON gives
     * no letters.
     */
    var letters: List<Letter> = emptyList()

    var texts: List<String> = emptyList()
    companion object {

        // Fields may come in any order, and unknown names are skipped. A missing field leaves its
        // list empty instead of failing.
        fun decode(reader: JsonReader): LettersTextsModel {
            val model = LettersTextsModel()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "letters" -> {
                        val tmp = mutableListOf<Letter>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each `Letter.decode` call must use up exactly one array element, or
                            // the `hasNext` loop loses its place.
                            tmp.add(Letter.decode(reader))
                        }
                        reader.endArray()
                        model.letters = tmp
                    }

                    "texts" -> {
                        val tmp = mutableListOf<String>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            tmp.add(reader.nextString())
                        }
                        reader.endArray()
                        model.texts = tmp
                    }

                    else -> {
                        reader.skipValue()
                    }
                }
            }
            // Closing the object leaves the reader at the next value for the caller's adapter.
            reader.endObject()
            return model
        }
    }

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return emptySet()
    }
}
