/*
 * Wraps one panel content together with an integer type code that decides how the content is
 * decoded. decode reads the keys in stream order and builds the matching content class.
 * requireResources forwards to that content, so an envelope can be used only once its content has
 * been set.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import java.io.Serializable
import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile

class QuestionEnvelope<T : WordItem> : ResourceProvider, Serializable {
    lateinit var content: EmptyResources<T>
    var type: Int = 0

    /**
     * This throws UninitializedPropertyAccessException if decode never assigned content, for
     * example when the type was unknown or the content key came first.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return content.requireResources(repo)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : WordItem> decode(`in`: JsonReader): QuestionEnvelope<T> {
            val envelope = QuestionEnvelope<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "type" -> {
                        envelope.type = `in`.nextInt()
                    }
                    "content" -> {
                        // The type key must come before content in the JSON, because this choice
                        // uses the type read so far: content that comes first sees 0 and is
                        // skipped. Type 101 decodes a picture-sentence question, 102 a text item
                        // and 103 a picture.
                        when (envelope.type) {
                            101 -> envelope.content =
                                PictureSentenceQuestion.decode(`in`)
                            102 -> envelope.content =
                                TextItem.decode(`in`)
                            103 -> envelope.content =
                                PictureContent.decode(`in`)
                            // unknown or not yet read type: the value still has to be consumed
                            else -> `in`.skipValue()
                        }
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return envelope
        }
    }
}
