/*
 * Represents an image panel identified only by a file name. decode reads picFilename from a JSON
 * object and ignores every other key. requireResources turns that name into the image files to
 * fetch from the comic sub-repository.
 */
package app.comic.lesson

import com.google.gson.stream.JsonReader
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import app.comic.message.ComicMessageObserver

class PictureContent<T : WordItem> : EmptyResources<T>() {
    /**
     * Only decode sets this value, and a repeated key keeps its last value.
     */
    var picFilename = ""
    /**
     * Needs only the image files for picFilename in the comic sub-repository.
     */
    override fun requireResources(repo: ResourceConfig): Set<RemoteFile> {
        return repo.createImageItems(picFilename, ComicMessageObserver.getComicSubRepo())
    }

    companion object {
        fun <T : WordItem> decode(`in`: JsonReader): PictureContent<T> {
            val content = PictureContent<T>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                when (`in`.nextName()) {
                    "picFilename" -> {
                        content.picFilename = `in`.nextString()
                    }
                    else -> `in`.skipValue()
                }
            }
            `in`.endObject()
            return content
        }
    }
}
