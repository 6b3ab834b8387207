/*
 * Models a fill-in-the-blank item parsed from JSON. decode streams one object into the prompt, a
 * sentence section, the answer and the option lists. Callers then draw a choice list from the item
 * and collect the files its sentence needs. Every lateinit field is set only by decode, so decode
 * must run before the other members are used.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import kotlin.math.max

/*

sentence
あなたのお母さん（お母さん→mama）は　先生（た　→teacher）です
answer: た

show options:
a. が
b. は
c. を

 */
class FillInQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var asking: String
    lateinit var sentence: Section<T>
    lateinit var answer: String
    lateinit var options: List<String>
    var fixedOptions: List<String>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Fixed options come first, and random picks from options fill the list up to three. With one
     * fixed option takeRandom is asked for 2; with five fixed it is asked for max(-2, 0) = 0, and
     * all five fixed options are returned.
     */
    fun getOptionsWithFixedOptions(): List<String> {
        val fixed = fixedOptions ?: emptyList()
        val nChoose = max(3 - fixed.size, 0)
        return fixed + options.takeRandom(nChoose)
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo)
    }

    companion object {
        fun <T : WordItem> decode(jr: JsonReader): FillInQuestion<T> {
            val out = FillInQuestion<T>()
            jr.beginObject()
            // Keys may arrive in any order, and unknown keys are skipped. A missing key leaves its
            // lateinit field unset, so later access to that field throws.
            while (jr.hasNext()) {
                when (jr.nextName()) {
                    "asking" -> out.asking = jr.nextString()
                    "answer" -> out.answer = jr.nextString()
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
