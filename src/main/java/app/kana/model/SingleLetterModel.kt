/*
 * Holds a single letter, from JSON or set directly, and reports that letter's remote files.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class SingleLetterModel : Model {

    /**
     * Set by `decode` or assigned by `LessonPayload.parseLesson` for the items it generates. If it
     * is never set, `getResources` throws.
     */
    lateinit var letter: Letter

    companion object {

        fun decode(reader: JsonReader): SingleLetterModel {
            val model = SingleLetterModel()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "letter" -> {
                        model.letter = Letter.decode(reader)
                    }

                    else -> {
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return model
        }
    }

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return letter.provideResources(repo)
    }
}
