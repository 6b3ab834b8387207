package app.exercise.model

import app.course.model.AnswerChecker
import app.course.model.ResourceProvider
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader

/**
 * One image with multiple sentences describing the picture.
 *
 * @param picFilename picture to display
 * @param sentences sentences shown with the picture
 * @param Tw type of the word items in [sentences]
 */
class PicSentenceSet<Tw : WordItem> : AnswerChecker, ResourceProvider {
    companion object {
        /**
         * Keys may arrive in any order and unknown keys are skipped. Without a "sentences" key,
         * requireResources throws on the lateinit access.
         */
        fun <Tw : WordItem> decode(reader: JsonReader): PicSentenceSet<Tw> {
            val res = PicSentenceSet<Tw>()

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "picFilename" -> res.picFilename = reader.nextString()
                    "sentences" -> res.sentences = mutableListOf<Section<Tw>>()
                        .also {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                // Each Section.decode call consumes exactly one array element,
                                // keeping sentence order.
                                it += Section.decode<Tw>(reader)
                            }
                            reader.endArray()
                        }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()

            return res
        }
    }

    lateinit var picFilename: String
    lateinit var sentences: List<Section<Tw>>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    /**
     * Sentence resources are taken with overMergedConfig = true. Going through a set collapses files
     * shared by several sentences and the picture.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> =
        sentences.flatMap { it.requireResource(repo, overMergedConfig = true) }
            .toSet()
            .plus(repo.createImageItems(picFilename))
}
