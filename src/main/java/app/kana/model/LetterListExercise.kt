/*
 * Holds an ordered list of letters decoded from the "letters" JSON array. getResources collects
 * every letter's files into one set, so a file shared by several letters appears only once.
 */
package app.kana.model

import app.data.repository.ResourceConfig
import app.kana.lesson.Model
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

class LetterListExercise : Model {
    lateinit var letters: List<Letter>

    override fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return letters.flatMap {
            it.provideResources(repo)
        }.toSet()
    }

    companion object {
        fun decode(`in`: JsonReader): LetterListExercise {
            val exercise = LetterListExercise()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "letters" -> {
                        val items = mutableListOf<Letter>()
                        `in`.beginArray()
                        // Each element must be a JSON object. The loop ends when hasNext reports
                        // the end of the array, and an empty array gives an empty list.
                        while (`in`.hasNext()) {
                            items.add(Letter.decode(`in`))
                        }
                        `in`.endArray()
                        exercise.letters = items
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return exercise
        }
    }
}
