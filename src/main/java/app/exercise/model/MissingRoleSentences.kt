/*
 * Holds a dialogue exercise: one full sentence section, a list of sections with a role left out,
 * and a flag for whether role A is the missing one. decode fills these from the matching JSON keys
 * in any order and skips other keys. requireResources merges the resources of the full sentence
 * and of every missing-role section into one set, so files shared between sections appear once.
 */
package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.IOException

class MissingRoleSentences<T : WordItem> : AnswerChecker, ResourceProvider {

    lateinit var sentence: Section<T>
    /**
     * Like sentence, set only by decode; requireResources throws if either key was absent from the
     * JSON.
     */
    lateinit var missingSentences: List<Section<T>>
    /**
     * Stays false when the JSON has no missingRoleA key.
     */
    var missingRoleA: Boolean = false
    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return sentence.requireResource(repo) + missingSentences.flatMap {
            it.requireResource(repo)
        }.toSet()
    }

    companion object {
        @Throws(IOException::class)
        fun <T : WordItem> decode(reader: JsonReader): MissingRoleSentences<T> {
            return MissingRoleSentences<T>().apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "sentence" -> {
                            this.sentence = Section.decode(reader)
                        }
                        "missingRoleA" -> {
                            this.missingRoleA = reader.nextBoolean()
                        }
                        "missingSentences" -> {
                            this.missingSentences = mutableListOf<Section<T>>().also { sectionList->
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    sectionList.add(Section.decode(reader))
                                }
                                reader.endArray()
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }
        }
    }
}
