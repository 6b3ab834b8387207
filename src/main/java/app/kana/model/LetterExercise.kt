/*
 * Wraps a single letter decoded from the "letter" key of a JSON object, and needs exactly the
 * files that this letter provides.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class LetterExercise : Model {
    lateinit var letter: Letter

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return letter.provideResources(repo)
    }

    companion object {
        fun decode(`in`: JsonReader): LetterExercise {
            val exercise = LetterExercise()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "letter" -> exercise.letter = Letter.decode(`in`)
                    else -> `in`.skipValue()
                }
            }
            // An object without "letter" still decodes, but getResources then throws because the
            // field stays uninitialised.
            `in`.endObject()
            return exercise
        }
    }
}
