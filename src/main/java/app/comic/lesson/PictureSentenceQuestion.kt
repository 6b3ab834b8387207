/*
 * Combines an image, a sentence and an optional nested question into one panel. decode fills each
 * part from its JSON key, handing the sentence to Section.decode and the question to
 * ModelPanel.decode. requireResources merges the image files, the sentence's resources and the
 * nested question's resources into one set, all resolved against the comic sub-repository where a
 * repository is passed.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.Section
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.comic.message.ComicMessageObserver

class PictureSentenceQuestion<T : WordItem> : EmptyResources<T>() {
    var picFilename = ""
    var position: Int = 0
    /**
     * decode must set this before requireResources runs. If the JSON lacks a sentence key, reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var sentence: Section<T>
    var question: ModelPanel<T>? = null
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        var resources = setOf<RemoteFile>()
        resources += repo.createImageItems(picFilename, ComicMessageObserver.getComicSubRepo())
        // A null result from the sentence counts as no resources.
        resources += sentence.requireResource(repo, ComicMessageObserver.getComicSubRepo(), false, false) ?: emptySet()
        // Only a decoded question adds files here. Files shared between parts appear once because
        // the result is a set.
        resources += question?.requireResources(repo) ?: emptySet()
        return resources
    }

    companion object {
        fun <T : WordItem> decode(`in`: JsonReader): PictureSentenceQuestion<T> {
            val content = PictureSentenceQuestion<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "picFilename" -> {
                        content.picFilename = `in`.nextString()
                    }
                    "position" -> {
                        content.position = `in`.nextInt()
                    }
                    "sentence" -> {
                        content.sentence = Section.decode(`in`)
                    }
                    "question" -> {
                        content.question = ModelPanel.decode(`in`)
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return content
        }
    }
}
