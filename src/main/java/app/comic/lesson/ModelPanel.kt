/*
 * Wraps one lesson panel: a numeric mid chooses which panel model type the model object is decoded
 * as. Eight mid values have decoders, and any other value skips the model. Resource requests go
 * straight to the decoded model.
 */
package app.comic.lesson

import app.course.model.ResourceProvider
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import com.google.gson.stream.JsonReader
import java.io.Serializable

class ModelPanel<T : WordItem> : Serializable, ResourceProvider {

    var mid: Int = 0
    /**
     * Stays unset if model is missing, skipped or read before mid, and requireResources then
     * throws.
     */
    lateinit var model: PanelModel

    companion object {

        /**
         * Reads a panel; "model" is decoded by the type given in "mid", so "mid" must come first.
         */
        fun <T : WordItem> decode(reader: JsonReader): ModelPanel<T> {
            val question = ModelPanel<T>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "mid" -> question.mid = reader.nextInt()
                    "model" -> {
                        val model: PanelModel = when (question.mid) {
                            1 -> ChoiceModel.decode<T>(reader)
                            2 -> MultiAnswerModel.decode<T>(reader)
                            3 -> GroupModel.decode<T>(reader)
                            4 -> GridOptionsModel.decode<T>(reader)
                            5 -> ClozeQuestion.decode<T>(reader)
                            6 -> ChoiceQuestion.decode<T>(reader)
                            7 -> ClassifyQuestion.decode<T>(reader)
                            8 -> MultiChoiceQuestion.decode<T>(reader)
                            else -> {
                                reader.skipValue()
                                // continue bypasses the assignment below, so a skipped model
                                // leaves model unset. Examples are mid 9, or mid still 0 because
                                // it came after model.
                                continue
                            }
                        }
                        question.model = model
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return question
        }
    }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return model.requireResources(repo)
    }
}
