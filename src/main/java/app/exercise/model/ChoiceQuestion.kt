/*
 * A choice question built from a sentence section, candidate option strings, optional fixed
 * options and video keys. decode fills it from one JSON object read with Gson's streaming
 * JsonReader, and requireResources gathers the remote files that the sentence and the videos need.
 * sentence, options and videos are lateinit, so reading them after decoding an object that lacked
 * those keys throws UninitializedPropertyAccessException, while fixedOptions simply stays null.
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

class ChoiceQuestion<T : WordItem>: AnswerChecker, ResourceProvider {

    lateinit var sentence: Section<T>
    lateinit var options: List<String>
    var fixedOptions: List<String>? = null
    lateinit var videos: List<String>

    override fun check(answer: Any?): Int {
        TODO("Not yet implemented")
    }

    val optionsWithFixedOptions: List<String>
        get() {
            val fixed = fixedOptions.orEmpty()
            val fixedSize = fixed.size
            // pick between 1 and 3 options in total, fixed ones included
            val appendLen = (1 - fixedSize..3 - fixedSize).random()
            return fixed + options.takeRandom(appendLen)
        }

    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        val sentenceRes = sentence.requireResource(repo)
        val video: MutableList<RemoteFile> = mutableListOf()
        // Each video key can yield several remote files; adding them to the sentence's set drops
        // duplicates.
        videos.forEach { vi -> video.addAll(repo.createVideoItems(vi)) }
        return sentenceRes + video
    }

    companion object {
        fun <T : WordItem> decode(reader: JsonReader): ChoiceQuestion<T> {
            val item = ChoiceQuestion<T>()
            // The reader must sit at the start of an object; decode consumes it through endObject,
            // and a repeated key overwrites the earlier value.
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "sentence" -> {
                        item.sentence = Section.decode(reader)
                    }
                    "options" -> {
                        val options: MutableList<String> = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            options.add(reader.nextString())
                        }
                        reader.endArray()
                        item.options = options
                    }
                    "fixedOptions" -> {
                        val fixedOptions: MutableList<String> = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            fixedOptions.add(reader.nextString())
                        }
                        reader.endArray()
                        item.fixedOptions = fixedOptions
                    }
                    "videos" -> {
                        val videos: MutableList<String> = mutableListOf()
                        reader.beginArray()
                        while(reader.hasNext()) {
                            videos.add(reader.nextString())
                        }
                        reader.endArray()
                        item.videos = videos
                    }
                    else -> {
                        // Unknown keys are skipped whole, so extra fields in the JSON do not break
                        // decoding.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return item
        }
    }
}
