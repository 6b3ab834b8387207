/*
 * Models a question built around a picture. decode reads the picture file name, a sentence section
 * and option strings from one JSON object. The choice list puts the fixed options first, then
 * random ones whose count comes from floorToLevel. requireResources gathers files for the sentence
 * and the picture, and passes each option string to createImageItems just like the picture file
 * name.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.floorToLevel
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader

/*

sentence:緊張している人は何をしていますか。 (jin-zhang-si-te-ya-ru-hi-to-ha-nan-wo-st-te-ya-ma-s-ka)
a. 本当です (ホ ン ト ー デ ス)
a. はじめまして(ハ ジ メ マ シ テ)

answer: a. | b. | c.

show options:

a.緊張しています(セ イ テ ョー シ マ ス。)
b.踊っています。(オ ド テ イ マ ス。)
c.勉強しています。(ベ グ キ ョ  シ  マ ス。)

 */
class PictureQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var picFilename: String
    lateinit var sentence: Section<T>
    lateinit var options: List<String>
    var fixedOptions: List<String>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    fun getOptionsWithFixedOptions(): List<String> {
        val fixed = fixedOptions ?: emptyList()
        // The sample size passes floorToLevel the option count, with both bounds lowered by the
        // fixed count. With one fixed option the bounds are 0 and 2.
        val fixedSize = fixed.size
        return fixed + options.takeRandom(
            sampleSize = floorToLevel(options.size, 1 - fixedSize, 3 - fixedSize)
        )
    }
    /**
     * Files are requested for every option, not just the ones sampled for display, so the files
     * are ready whichever options are shown.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo) + repo.createImageItems(picFilename) +
                options.flatMap { repo.createImageItems(it) }
    }

    companion object {
        fun <T : WordItem> decode(jr: JsonReader): PictureQuestion<T> {
            val out = PictureQuestion<T>()
            jr.beginObject()
            while (jr.hasNext()) {
                // There is no asking or answer key here. picFilename and sentence must appear, or
                // their lateinit fields stay unset.
                when (jr.nextName()) {
                    "picFilename" -> out.picFilename = jr.nextString()
                    "options" -> {
                        val options = mutableListOf<String>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            options.add(jr.nextString())
                        }
                        jr.endArray()
                        out.options = options
                    }

                    "fixedOptions" -> {
                        val options = mutableListOf<String>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            options.add(jr.nextString())
                        }
                        jr.endArray()
                        out.fixedOptions = options
                    }

                    "sentence" -> {
                        out.sentence = Section.decode(jr)
                    }

                    else -> jr.skipValue()
                }
            }
            jr.endObject()
            return out
        }
    }
}
