/*
 * Models a question whose choices are groups of word items. decode parses one JSON object into the
 * prompt, a sentence section and two lists of groups. The displayed choices are the fixed groups
 * followed by random groups, three in total unless more than three are fixed. Only the sentence
 * contributes remote files. Each lateinit field is filled only when decode meets its key.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.ui.util.readValue
import app.ui.util.takeRandom
import com.google.gson.stream.JsonReader
import kotlin.math.max

/*

sentence:
如果以这一盒为例，你需要做的就是先认几个词。
①③④②
⑤

answer: ①
show choice item :
1.右上角第一个是?
2.右上角第二个是?
3.左下角是?

3 choices for filling the blank

 */
class GroupedOptionsQuestion<T : WordItem> : AnswerChecker, ResourceProvider {
    lateinit var asking: String
    lateinit var sentence: Section<T>
    lateinit var options: List<List<T>>
    var fixedOptions: List<List<T>>? = null

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Two fixed groups leave room for max(3 - 2, 0) = 1 random group. When fixedOptions is null,
     * takeRandom is asked for all three from options.
     */
    fun getOptionsWithFixedOptions(): List<List<T>> {
        val fixed = fixedOptions ?: emptyList()
        val nChoose = max(3 - fixed.size, 0)
        return fixed + options.takeRandom(nChoose)
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo)
    }

    companion object {
        fun <T : WordItem> decode(jr: JsonReader): GroupedOptionsQuestion<T> {
            val out = GroupedOptionsQuestion<T>()
            jr.beginObject()
            while (jr.hasNext()) {
                when (jr.nextName()) {
                    "asking" -> out.asking = jr.nextString()
                    "options" -> {
                        // options is an array of arrays. Each inner array becomes one group, and
                        // each of its elements is read through readValue as the generic item type.
                        val options = mutableListOf<List<T>>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            val option = mutableListOf<T>()
                            jr.beginArray()
                            while (jr.hasNext()) {
                                option.add(jr.readValue())
                            }
                            jr.endArray()
                            options.add(option)
                        }
                        jr.endArray()
                        out.options = options
                    }

                    "fixedOptions" -> {
                        // Uses the same nested layout as options. An empty inner array is still
                        // added, as an empty group.
                        val options = mutableListOf<List<T>>()
                        jr.beginArray()
                        while (jr.hasNext()) {
                            val option = mutableListOf<T>()
                            jr.beginArray()
                            while (jr.hasNext()) {
                                option.add(jr.readValue())
                            }
                            jr.endArray()
                            options.add(option)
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
            // Consumes the closing brace so the caller's reader continues after this object.
            jr.endObject()
            return out
        }
    }
}
