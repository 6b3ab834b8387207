/*
 * Models a picture-word exercise: a target PicWord and a list of PicWord options that share one
 * WordItem type T. decode fills both from a JSON object's "picWord" and "options" keys.
 * requireResources merges the files that the target and every option request. convert2T5Model
 * copies only the target's picture filename and word into a new PictureWordQuiz, leaving the
 * options out.
 */
package app.exercise.model

import app.japanese.words.PicWord
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * An exercise built around a picture word and a list of picture-word options.
 */
class PicWordSet<T : app.course.model.WordItem> : app.course.model.AnswerChecker, app.course.model.ResourceProvider {

    lateinit var picWord: PicWord<T>

    lateinit var options: List<PicWord<T>>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    fun convert2T5Model(): PictureWordQuiz<T> {
        return PictureWordQuiz<T>().apply {
            // The qualified this@PicWordSet picks the outer exercise, because inside apply
            // unqualified names resolve against the new PictureWordQuiz first.
            picFilename = this@PicWordSet.picWord.picFilename
            word = this@PicWordSet.picWord.word
        }
    }

    override fun requireResources(repo: app.data.repository.ResourceConfig): Set<RemoteFile> {
        val wordResources = picWord.requireResources(repo)
        val optionResources = mutableListOf<RemoteFile>()
        for(e in options) {
            optionResources.addAll(e.requireResources(repo))
        }
        // Adding a list to a Set gives a Set, so a file that the target and an option both
        // request, or that two options request, appears only once.
        return wordResources + optionResources
    }


    companion object {
        /**
         * T is not read from the JSON; the caller picks it, and it is passed on to PicWord.decode
         * for the target and for each option.
         */
        fun <T : app.course.model.WordItem> decode(reader: JsonReader): PicWordSet<T> {
            val exercise = PicWordSet<T>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "picWord" -> exercise.picWord = PicWord.decode(reader)
                    "options" -> {
                        val words = mutableListOf<PicWord<T>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            words.add(PicWord.decode(reader))
                        }
                        reader.endArray()
                        exercise.options = words
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return exercise
        }
    }


}
