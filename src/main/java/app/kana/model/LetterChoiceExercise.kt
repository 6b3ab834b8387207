/*
 * Models a choice exercise with one target letter and a list of option letters, both decoded from
 * JSON. getResources merges the files of the target and of every option into one set.
 * requireOptions passes the target and options to ListMixer.takeLastAndAppend to build the
 * choices, so both fields must be decoded first.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import app.util.ListMixer
import com.google.gson.stream.JsonReader

class LetterChoiceExercise : Model {
    lateinit var letter: Letter
    lateinit var options: List<Letter>

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return (letter.provideResources(repo) +
                options.flatMap { it.provideResources(repo) })
    }

    fun requireOptions() = ListMixer.takeLastAndAppend(letter, options)

    companion object {
        fun decode(`in`: JsonReader): LetterChoiceExercise {
            val obj = LetterChoiceExercise()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "letter" -> obj.letter = Letter.decode(`in`)
                    "options" -> {
                        val items = mutableListOf<Letter>()
                        `in`.beginArray()
                        while (`in`.hasNext()) {
                            items.add(Letter.decode(`in`))
                        }
                        `in`.endArray()
                        obj.options = items
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return obj
        }
    }
}
